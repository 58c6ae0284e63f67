package app.model;

/**
 * Field names match the keys of the stored client document, since it is mapped by class, so
 * renaming a getter or setter changes which key is read.
 */
public class Client {
    private boolean bloqueado;
    private boolean online;
    private String cpf_cnpj;
    private long data;
    private String name;
    private String uid;

    public Client() {
        // Required for mapping stored documents onto this class
    }

    public boolean isBloqueado() {
        return bloqueado;
    }

    public boolean isOnline() {
        return online;
    }

    public String getCpf_cnpj() {
        return cpf_cnpj;
    }

    public long getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public void setBloqueado(boolean bloqueado) {
        this.bloqueado = bloqueado;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setCpf_cnpj(String cpf_cnpj) {
        this.cpf_cnpj = cpf_cnpj;
    }

    public void setData(long data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
