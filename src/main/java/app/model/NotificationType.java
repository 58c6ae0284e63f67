package app.model;

public enum NotificationType {
    /**
     * Constant names are lower case, so name() returns them exactly as written.
     */
    novidades, cobranca, lembrete, manutencao
}
