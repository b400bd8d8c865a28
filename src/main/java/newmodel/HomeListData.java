/*
 * Bundles one home reply into five independent lists: layout rows, banners, nearby stores,
 * business categories and public reviews. Each list is filled separately and may be null, so a
 * caller checks each before use. Every value inside the rows is a string, including counts,
 * distances, ratings and flags, and none is parsed here.
 */
package newmodel;

import java.util.List;

/**
 * Reply of /mv/gethomelisting: the home rows (view_type, a number as text, picks the layout),
 * banners, nearby stores, business categories and public reviews.
 */
public class HomeListData {

    private String method;
    /**
     * Nothing here sorts or filters these rows, so their order is the reply's order.
     */
    private List<DataBean> data;
    /**
     * Banner rows, null until set and unrelated to the layout rows above.
     */
    private List<HomeBannerBean> home_banner;
    /**
     * Stores in the reply's order; nothing here sorts them by distance.
     */
    private List<StorelistBean> storelist;
    private List<BusinessCategoriesBean> business_categories;
    /**
     * Reviews stand alone; nothing in a row links it to a particular store.
     */
    private List<PublicReviewsBean> public_reviews;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<HomeBannerBean> getHome_banner() {
        return home_banner;
    }

    public void setHome_banner(List<HomeBannerBean> home_banner) {
        this.home_banner = home_banner;
    }

    public List<StorelistBean> getStorelist() {
        return storelist;
    }

    public void setStorelist(List<StorelistBean> storelist) {
        this.storelist = storelist;
    }

    public List<BusinessCategoriesBean> getBusiness_categories() {
        return business_categories;
    }

    public void setBusiness_categories(List<BusinessCategoriesBean> business_categories) {
        this.business_categories = business_categories;
    }

    public List<PublicReviewsBean> getPublic_reviews() {
        return public_reviews;
    }

    public void setPublic_reviews(List<PublicReviewsBean> public_reviews) {
        this.public_reviews = public_reviews;
    }

    /**
     * One home row: a layout key and a heading.
     */
    public static class DataBean {

        /**
         * Parse before choosing a layout, e.g. Integer.parseInt("2") gives 2; a null or
         * non-numeric value throws, so callers guard it.
         */
        private String view_type;
        private String title;

        public String getView_type() {
            return view_type;
        }

        public void setView_type(String view_type) {
            this.view_type = view_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One banner: its image plus publisher_id and buss_cate_type, all as text for the caller to
     * interpret.
     */
    public static class HomeBannerBean {

        private String publisher_id;
        private String buss_cate_type;
        private String banner_img;

        public String getPublisher_id() {
            return publisher_id;
        }

        public void setPublisher_id(String publisher_id) {
            this.publisher_id = publisher_id;
        }

        public String getBuss_cate_type() {
            return buss_cate_type;
        }

        public void setBuss_cate_type(String buss_cate_type) {
            this.buss_cate_type = buss_cate_type;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }
    }

    /**
     * One nearby store; counts and distance are strings, so sorting them as text puts "10" before
     * "9".
     */
    public static class StorelistBean {

        /**
         * Text id of the store; the product and service rows in the other store models here carry
         * a field of the same name.
         */
        private String distri_id;
        private String business_name;
        private String business_type;
        private String buss_cate_type;
        /**
         * Held as a string; nothing here checks that it forms a valid address.
         */
        private String logo_url;
        private String about_us;
        private String total_distance;
        /**
         * Counts kept as text; Integer.parseInt("12") gives 12, and a null or blank value throws.
         */
        private String total_products;
        private String total_reviews;
        /**
         * A flag kept as text; compare with equals called on a constant string rather than ==, so
         * a null value yields false instead of a crash.
         */
        private String is_close;

        public String getDistri_id() {
            return distri_id;
        }

        public void setDistri_id(String distri_id) {
            this.distri_id = distri_id;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public String getBuss_cate_type() {
            return buss_cate_type;
        }

        public void setBuss_cate_type(String buss_cate_type) {
            this.buss_cate_type = buss_cate_type;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getAbout_us() {
            return about_us;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public String getTotal_distance() {
            return total_distance;
        }

        public void setTotal_distance(String total_distance) {
            this.total_distance = total_distance;
        }

        public String getTotal_products() {
            return total_products;
        }

        public void setTotal_products(String total_products) {
            this.total_products = total_products;
        }

        public String getTotal_reviews() {
            return total_reviews;
        }

        public void setTotal_reviews(String total_reviews) {
            this.total_reviews = total_reviews;
        }

        public String getIs_close() {
            return is_close;
        }

        public void setIs_close(String is_close) {
            this.is_close = is_close;
        }
    }

    /**
     * The id is a String, so matching it against another id needs equals, not ==.
     */
    public static class BusinessCategoriesBean {

        private String id;
        private String category_name;
        private String category_logo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCategory_logo() {
            return category_logo;
        }

        public void setCategory_logo(String category_logo) {
            this.category_logo = category_logo;
        }
    }

    /**
     * One public review: comment text and a rating kept as a string.
     */
    public static class PublicReviewsBean {

        private String cus_comment;
        /**
         * Parse before drawing or averaging, e.g. Float.parseFloat("4.5") gives 4.5; a null value
         * throws.
         */
        private String rating;

        public String getCus_comment() {
            return cus_comment;
        }

        public void setCus_comment(String cus_comment) {
            this.cus_comment = cus_comment;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }
    }
}
