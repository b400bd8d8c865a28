/*
 * Holds a store's product reply as a tree: a top-level outcome, cart totals and store counts, a
 * store row, and data grouping products under a label, each product carrying its own list of cart
 * lines. Product and cart-line rows are Parcelable, and a product writes its cart lines inside
 * itself, so the two types must stay in step for a product to survive a round trip through a
 * Parcel. Apart from the quantity and the outcome flag, every value is a string that callers parse
 * themselves.
 */
package newmodel;

import android.os.Parcel;
import android.os.Parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of /mv/storeproducts (method "storeProducts"): a store's product categories with their
 * products, the store, its counts and the cart total and quantity.
 */
public class StoreProductsListData {

    /**
     * Defaults to false if never set, the same as an explicit false.
     */
    private boolean result;
    private String method;
    private String message;
    /**
     * A money total kept as text beside an int quantity; parse it, e.g. new BigDecimal("340.00"),
     * to add or compare exactly.
     */
    private String totalCartAmount;
    /**
     * An int, so it reads 0 when unset.
     */
    private int totalquantity;
    private String average_reviews;
    /**
     * The counts and the average are strings; Integer.parseInt("25") gives 25, and a null or blank
     * value throws.
     */
    private String total_products;
    private String total_reviews;
    private String total_orders;
    /**
     * A list although it describes one store; guard against null and empty before reading element
     * 0.
     */
    private List<StoredetailBean> storedetail;
    /**
     * Groups of products; any group may hold a null or empty products list.
     */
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

    public String getTotal_orders() {
        return total_orders;
    }

    public void setTotal_orders(String total_orders) {
        this.total_orders = total_orders;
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
     * One group: a label and the products under it. Despite its name, product_name sits at group
     * level beside the list, not on each product.
     */
    public static class DataBean {

        private String product_name;
        private List<ProductsBean> products;

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * inventory "0" means out of stock; isCart holds this product's cart line, if any.
         */
        public static class ProductsBean implements Parcelable {

            /**
             * Text id of the product; the name of each single product is product_title.
             */
            private String child_pro_id;
            private String distri_id;
            private String product_title;
            private String product_description;
            /**
             * Both prices are text; parsing actual_price "120.00" and mrp_price "150.00" gives a
             * gap of 30.00, which is 20 percent of 150.00.
             */
            private String actual_price;
            private String mrp_price;
            private String product_item_img;
            /**
             * Compare as text with "0".equals(inventory), which stays false, without a crash, when
             * the value is null.
             */
            private String inventory;
            /**
             * Check its size before reading element 0; a null or empty list means there is no cart
             * line.
             */
            private List<IsCartBean> isCart;

            /**
             * Android finds this factory by its exact name; a ProductsBean rebuilds its cart lines
             * through IsCartBean's own CREATOR.
             */
            public static final Creator<ProductsBean> CREATOR = new Creator<ProductsBean>() {
                @Override
                public ProductsBean createFromParcel(Parcel in) {
                    return new ProductsBean(in);
                }

                @Override
                public ProductsBean[] newArray(int size) {
                    // Array slots start null for the framework to fill.
                    return new ProductsBean[size];
                }
            };

            /**
             * For building a bean by hand; every field starts null, isCart included.
             */
            public ProductsBean() {
            }

            /**
             * Reads the fields in the order writeToParcel writes them: eight strings, then the
             * cart list last; reordering either side shifts every value after the change.
             */
            protected ProductsBean(Parcel in) {
                child_pro_id = in.readString();
                distri_id = in.readString();
                product_title = in.readString();
                product_description = in.readString();
                actual_price = in.readString();
                mrp_price = in.readString();
                product_item_img = in.readString();
                inventory = in.readString();
                // createTypedArrayList returns null when the writer stored a null list, so a
                // product without cart lines comes back with isCart null, not empty.
                isCart = in.createTypedArrayList(IsCartBean.CREATOR);
            }

            @Override
            public int describeContents() {
                // 0 because only strings and beans are written, with no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(child_pro_id);
                dest.writeString(distri_id);
                dest.writeString(product_title);
                dest.writeString(product_description);
                dest.writeString(actual_price);
                dest.writeString(mrp_price);
                dest.writeString(product_item_img);
                dest.writeString(inventory);
                // writeTypedList writes each IsCartBean through its own writeToParcel after a
                // length, or writes a marker when the list is null.
                dest.writeTypedList(isCart);
            }

            public String getChild_pro_id() {
                return child_pro_id;
            }

            public void setChild_pro_id(String child_pro_id) {
                this.child_pro_id = child_pro_id;
            }

            public String getDistri_id() {
                return distri_id;
            }

            public void setDistri_id(String distri_id) {
                this.distri_id = distri_id;
            }

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getProduct_description() {
                return product_description;
            }

            public void setProduct_description(String product_description) {
                this.product_description = product_description;
            }

            public String getActual_price() {
                return actual_price;
            }

            public void setActual_price(String actual_price) {
                this.actual_price = actual_price;
            }

            public String getMrp_price() {
                return mrp_price;
            }

            public void setMrp_price(String mrp_price) {
                this.mrp_price = mrp_price;
            }

            public String getProduct_item_img() {
                return product_item_img;
            }

            public void setProduct_item_img(String product_item_img) {
                this.product_item_img = product_item_img;
            }

            public String getInventory() {
                return inventory;
            }

            public void setInventory(String inventory) {
                this.inventory = inventory;
            }

            public List<IsCartBean> getIsCart() {
                return isCart;
            }

            public void setIsCart(List<IsCartBean> isCart) {
                this.isCart = isCart;
            }

            /**
             * One cart line for a product, holding only final_quantity; it is Parcelable so it can
             * travel inside its ProductsBean.
             */
            public static class IsCartBean implements Parcelable {

                /**
                 * The quantity is text; Integer.parseInt("3") gives 3, and a null value throws, so
                 * guard it before parsing.
                 */
                private String final_quantity;

                public static final Creator<IsCartBean> CREATOR = new Creator<IsCartBean>() {
                    @Override
                    public IsCartBean createFromParcel(Parcel in) {
                        return new IsCartBean(in);
                    }

                    @Override
                    public IsCartBean[] newArray(int size) {
                        return new IsCartBean[size];
                    }
                };

                public IsCartBean() {
                }

                /**
                 * Reads the single string written by writeToParcel below; a new field has to be
                 * added to both in the same position.
                 */
                protected IsCartBean(Parcel in) {
                    final_quantity = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(final_quantity);
                }

                public String getFinal_quantity() {
                    return final_quantity;
                }

                public void setFinal_quantity(String final_quantity) {
                    this.final_quantity = final_quantity;
                }
            }
        }
    }

    /**
     * A store row with no contact field, unlike the store row in the booking model.
     */
    public static class StoredetailBean {

        private String business_name;
        private String address;
        private String logo_url;
        /**
         * A text flag; compare it with equals against a known value, so null reads as not
         * matching.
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
