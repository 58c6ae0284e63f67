package app.model;

import java.util.List;

public class BannerState {

    private List<BannerItem> banners;
    private int progressVisibility;
    private int vazioVisibility;
    private int listaVisibility;

    public BannerState() {
    }

    public List<BannerItem> getBanners() {
        return banners;
    }

    public int getListaVisibility() {
        return listaVisibility;
    }

    public int getProgressVisibility() {
        return progressVisibility;
    }

    public int getVazioVisibility() {
        return vazioVisibility;
    }

    public void setBanners(List<BannerItem> banners) {
        this.banners = banners;
    }

    public void setListaVisibility(int listaVisibility) {
        this.listaVisibility = listaVisibility;
    }

    public void setProgressVisibility(int progressVisibility) {
        this.progressVisibility = progressVisibility;
    }

    public void setVazioVisibility(int vazioVisibility) {
        this.vazioVisibility = vazioVisibility;
    }
}
