package app.model;

/**
 * ExistenceLoadListener fills both fields, pairing existe with the uid it asked about.
 */
public class ClientExistence {
    private String uid;
    private boolean existe;

    public ClientExistence() {
    }

    public String getUid() {
        return uid;
    }

    public boolean isExiste() {
        return existe;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setExiste(boolean existe) {
        this.existe = existe;
    }
}
