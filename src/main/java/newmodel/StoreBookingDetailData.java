/*
 * Holds a service store's booking reply as a tree: the top level carries the outcome, cart totals,
 * review figures and a store row, while data groups bookable services under category names. The
 * service rows are Parcelable, so one can be written into a Parcel and rebuilt with the same six
 * fields. Nothing is parsed or checked here, and every number except the quantity stays as text.
 */
package newmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of /mv/storebookingdetail (method "storeBookingDetail"): a service store's booking
 * categories with their services, the store, its reviews and the cart total and quantity.
 */
public class StoreBookingDetailData {

    private boolean result;
    private String method;
    private String message;
    /**
     * A money total kept as text, unlike the quantity beside it; parse before any arithmetic, e.g.
     * new BigDecimal("250.50") keeps both decimals exactly.
     */
    private String totalCartAmount;
    /**
     * An int, so it reads 0 when unset, the same as an empty cart.
     */
    private int totalquantity;
    /**
     * Both review figures are strings; Float.parseFloat("4.2") gives 4.2, and a null value throws.
     */
    private String average_reviews;
    private String total_reviews;
    /**
     * A list even though it describes one store; a null or empty list leaves no store row to read.
     */
    private List<StoredetailBean> storedetail;
    private List<DataBean> data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTotalCartAmount() {
        return totalCartAmount;
    }

    public void setTotalCartAmount(String totalCartAmount) {
        this.totalCartAmount = totalCartAmount;
    }

    public int getTotalquantity() {
        return totalquantity;
    }

    public void setTotalquantity(int totalquantity) {
        this.totalquantity = totalquantity;
    }

    public String getAverage_reviews() {
        return average_reviews;
    }

    public void setAverage_reviews(String average_reviews) {
        this.average_reviews = average_reviews;
    }

    public String getTotal_reviews() {
        return total_reviews;
    }

    public void setTotal_reviews(String total_reviews) {
        this.total_reviews = total_reviews;
    }

    public List<StoredetailBean> getStoredetail() {
        return storedetail;
    }

    public void setStoredetail(List<StoredetailBean> storedetail) {
        this.storedetail = storedetail;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category: its heading and the services under it.
     */
    public static class DataBean {

        private String category_name;
        /**
         * May be null or empty for a category; a reader looping over it should guard against both.
         */
        private List<ChildDetailsBean> child_details;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public List<ChildDetailsBean> getChild_details() {
            return child_details;
        }

        public void setChild_details(List<ChildDetailsBean> child_details) {
            this.child_details = child_details;
        }

        /**
         * One bookable service; it is Parcelable so it can pass between Android components with
         * its fields intact.
         */
        public static class ChildDetailsBean implements Parcelable {

            private String child_book_id;
            private String distri_id;
            private String title;
            private String description;
            private String other_info;
            private String img_url;

            /**
             * Android finds this factory by its exact name and public static final form when it
             * rebuilds a ChildDetailsBean from a Parcel.
             */
            public static final Creator<ChildDetailsBean> CREATOR = new Creator<ChildDetailsBean>() {
                @Override
                public ChildDetailsBean createFromParcel(Parcel in) {
                    return new ChildDetailsBean(in);
                }

                @Override
                public ChildDetailsBean[] newArray(int size) {
                    // Builds an empty array of the requested size for the framework to fill; its
                    // slots start null.
                    return new ChildDetailsBean[size];
                }
            };

            /**
             * Lets other code build an empty bean and fill it through the setters; each field
             * starts null.
             */
            public ChildDetailsBean() {
            }

            /**
             * Reads the six strings in exactly the order writeToParcel writes them; a Parcel holds
             * no field names, so any change to one order must be made to the other, or values land
             * in the wrong fields.
             */
            protected ChildDetailsBean(Parcel in) {
                child_book_id = in.readString();
                distri_id = in.readString();
                title = in.readString();
                description = in.readString();
                other_info = in.readString();
                img_url = in.readString();
            }

            @Override
            public int describeContents() {
                // 0 means the bean carries no file descriptors, only strings.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(child_book_id);
                dest.writeString(distri_id);
                dest.writeString(title);
                dest.writeString(description);
                dest.writeString(other_info);
                dest.writeString(img_url);
            }

            public String getChild_book_id() {
                return child_book_id;
            }

            public void setChild_book_id(String child_book_id) {
                this.child_book_id = child_book_id;
            }

            public String getDistri_id() {
                return distri_id;
            }

            public void setDistri_id(String distri_id) {
                this.distri_id = distri_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getOther_info() {
                return other_info;
            }

            public void setOther_info(String other_info) {
                this.other_info = other_info;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }

    /**
     * The store row; unlike the store row in the product model, it also has a contact field.
     */
    public static class StoredetailBean {

        private String business_name;
        private String address;
        private String contact;
        private String logo_url;
        /**
         * Kept as text, so compare it with equals against a known value, never with ==.
         */
        private String is_close;

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getIs_close() {
            return is_close;
        }

        public void setIs_close(String is_close) {
            this.is_close = is_close;
        }
    }
}
