package app.model;

import java.io.Serializable;

/**
 * NotificationLoader sorts these by data, newest first, and counts each one with lida false as
 * unread.
 */
public class Message implements Serializable {
    private String cliente;
    private String tipo_recado;
    private String recado;
    private boolean lida;
    private String uid;
    private long data;
    private long id;
    private String uidCliente;

    public Message() {
    }

    public String getCliente() {
        return cliente;
    }

    public String getTipo_recado() {
        return tipo_recado;
    }

    public String getRecado() {
        return recado;
    }

    public boolean isLida() {
        return lida;
    }

    public String getUid() {
        return uid;
    }

    public long getData() {
        return data;
    }

    public long getId() {
        return id;
    }

    public String getUidCliente() {
        return uidCliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public void setTipo_recado(String tipo_recado) {
        this.tipo_recado = tipo_recado;
    }

    public void setRecado(String recado) {
        this.recado = recado;
    }

    public void setLida(boolean lida) {
        this.lida = lida;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setData(long data) {
        this.data = data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUidCliente(String uidCliente) {
        this.uidCliente = uidCliente;
    }

}
