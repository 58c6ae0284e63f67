package app.model;

/**
 * One banner of the "Banners" list; the pager only counts them.
 */
public class BannerItem {
}
