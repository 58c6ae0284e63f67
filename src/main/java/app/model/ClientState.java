package app.model;

/**
 * The loaders always set all five fields together before publishing, so a partly filled state
 * never reaches an observer.
 */
public class ClientState {
    private Client cliente;
    /**
     * True only when the lookup result came back but yielded no client; the other failure paths
     * leave it false.
     */
    private boolean aparelhoNaoCadastrado;
    private int listaVisibility;
    private int falhaVisibility;
    private int progressVisibility;

    public ClientState() {
    }

    public Client getCliente() {
        return cliente;
    }

    public boolean isAparelhoNaoCadastrado() {
        return aparelhoNaoCadastrado;
    }

    public int getListaVisibility() {
        return listaVisibility;
    }

    public int getFalhaVisibility() {
        return falhaVisibility;
    }

    public int getProgressVisibility() {
        return progressVisibility;
    }

    public void setCliente(Client cliente) {
        this.cliente = cliente;
    }

    public void setAparelhoNaoCadastrado(boolean aparelhoNaoCadastrado) {
        this.aparelhoNaoCadastrado = aparelhoNaoCadastrado;
    }

    public void setListaVisibility(int listaVisibility) {
        this.listaVisibility = listaVisibility;
    }

    public void setFalhaVisibility(int falhaVisibility) {
        this.falhaVisibility = falhaVisibility;
    }

    public void setProgressVisibility(int progressVisibility) {
        this.progressVisibility = progressVisibility;
    }
}
