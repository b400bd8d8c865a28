/*
 * Declares the client's HTTP endpoints for the store backend as a Retrofit interface, so each
 * method becomes a POST whose reply body is converted into the model type named in its Call.
 * Almost every method sends a single form field named request holding a string the caller has
 * already built, and it returns a Call that does nothing until execute or enqueue is invoked on
 * it. Several paths are bound more than once with different reply types, so one server answer can
 * be read through different models. One method uploads a file as multipart, and one sends an
 * Authorization header to a path outside the /mv group.
 */
package webservice;

import model.AboutusData;
import model.AddAddressData;
import model.AddCustomerSupportData;
import model.AddFeedbackData;
import model.AddToCartData;
import model.AddToWishListData;
import model.AllProductListData;
import model.ApplyPromoCodeData;
import model.BestSellingItemData;
import model.BestSellingItemListPageData;
import model.CancelOrderData;
import model.CartListData;
import model.CheckVersionData;
import model.CouponCodeListData;
import model.CustomerDetailsData;
import model.EditAddressData;
import model.GenerateOTPData;
import model.GetAddressListData;
import model.GetAllProductsListData;
import model.GetChildProductDetailData;
import model.GetCustomizeProdListData;
import model.GetOfferListData;
import model.GetOfferProductsListData;
import model.GetPinCodesData;
import model.GetStoreDetailsData;
import model.HomeData;
import model.IndividualMenuData;
import model.Input;
import model.LoginData;
import model.LowestPriceListPageData;
import model.LowestPricesListData;
import model.MenuListData;
import model.MyOrdersDetailsData;
import model.OffersData;
import model.ProductListData;
import model.PromoCodeData;
import model.RemoveAddressData;
import model.RemoveWishlistData;
import model.SearchItemData;
import model.SecondBannerItemData;
import model.SecondItemListPageData;
import model.ShopByCateData;
import model.SingleProductListData;
import model.ThirdBannerItemData;
import model.ThirdItemListPageData;
import model.TopCategoryListNewData;
import model.TopCategoryProductData;
import model.ViewBasketItemData;
import model.WalletBalanceData;
import model.WishlistData;

import newmodel.AddNewAddressData;
import newmodel.AddReviewsData;
import newmodel.BookingRequestData;
import newmodel.CustomerOrdersListData;
import newmodel.DeleteCartData;
import newmodel.DeleteNewAddressData;
import newmodel.EditNewAddressData;
import newmodel.GenerateMobileOTPData;
import newmodel.GetAppPolicyData;
import newmodel.GetNewAddressListData;
import newmodel.GetStoreFavouriteListData;
import newmodel.GetStoresReviewsListData;
import newmodel.HomeListData;
import newmodel.MakeFavouriteStoreData;
import newmodel.RemoveFavouriteStoreData;
import newmodel.StoreBookingDetailData;
import newmodel.StoreProductsListData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The methods hold no state. Each invocation returns a new Call, and a Call can be executed only
 * once, so a retry needs clone() or a fresh invocation.
 */
public interface APIService {

/**
 * Interface fields are implicitly public static final. Most paths below start with a slash, so
 * Retrofit resolves them against the host root and drops any path added to this base. The relative
 * api/individual_menu_list path would keep such a path.
 */
String BASEURL="https://store-backend.example";

    @FormUrlEncoded
    @POST("/mv/membersregister")
    Call<LoginData> membersregister(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/newregister")
    Call<LoginData> newregister(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/login")
    Call<LoginData> login(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/fbregister")
    Call<LoginData> fbregister(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/gplusregister")
    Call<LoginData> gplusregister(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/forgetpassword")
    Call<LoginData> forgetpassword(@Field("request") String request);

    /**
     * The method name and the path differ here. getHome posts to getshoppinglist and reads
     * HomeData, while the method named getshoppinglist below posts to gethomelist and reads Input.
     * The path, not the method name, decides which server action runs.
     */
    @FormUrlEncoded
    @POST("/mv/getshoppinglist")
    Call<HomeData> getHome(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/gethomelist")
    Call<Input> getshoppinglist(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getPCategoryList")
    Call<MenuListData> getCategoryList(@Field("request") String request);

    /**
     * getProductList, getChildProdList and getChildProdCateList post to the same path and differ
     * only in the model the reply is parsed into. Choosing the method chooses the shape in which
     * the answer is read.
     */
    @FormUrlEncoded
    @POST("/mv/getChildProdCateList")
    Call<SingleProductListData> getProductList(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getChildProdCateList")
    Call<AllProductListData> getChildProdList(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getChildProdCateList")
    Call<ProductListData> getChildProdCateList(@Field("request") String request);

    /**
     * Uses a different path from the three list methods above, even though the names are close,
     * and reads the reply as GetChildProductDetailData.
     */
    @FormUrlEncoded
    @POST("/mv/getchildproductdetails")
    Call<GetChildProductDetailData> getchildproductdetails(@Field("request") String request);

    /**
     * viewAddtocart posts to this same /mv/addtocart path and parses the reply as AddToCartData
     * too.
     */
    @FormUrlEncoded
    @POST("/mv/addtocart")
    Call<AddToCartData> addtocart(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/offerlistproducts")
    Call<GetOfferListData> offerlistproducts(@Field("request") String request);

// View Basket Screen Data

    @FormUrlEncoded
    @POST("/mv/getcartlist")
    Call<ViewBasketItemData> getcartlistnew(@Field("request") String request);


    /**
     * Posts to the same getcartlist path as getcartlistnew but reads the answer as CartListData
     * instead of ViewBasketItemData.
     */
    @FormUrlEncoded
    @POST("/mv/getcartlist")
    Call<CartListData> getcartlist(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getcustomerdetails")
    Call<CustomerDetailsData> getcustomerdetails(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getallcatgorytab")
    Call<MenuListData> getallcatgorytab(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/searchitems")
    Call<SearchItemData> searchitems(@Field("request") String request);

    /**
     * Favourite-store calls use newmodel types, while the wishlist calls that follow use model
     * types. Store favourites and item wishlists travel through separate paths and replies.
     */
    @FormUrlEncoded
    @POST("/mv/removetofavourite")
    Call<RemoveFavouriteStoreData> removetofavourite(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/favouritestore")
    Call<MakeFavouriteStoreData> favouritestore(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/addtowishlist")
    Call<AddToWishListData> addtowishlist(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/removetowishlist")
    Call<RemoveWishlistData> removetowishlist(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getfavouritelist")
    Call<GetStoreFavouriteListData> getfavouritelist(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getwishlistitem")
    Call<WishlistData> getwishlistitem(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/addCustomerFeedback")
    Call<AddFeedbackData> addCustomerFeedback(@Field("request") String request);

    /**
     * orderplaced, getorders and myorders each read their reply as MyOrdersDetailsData, so a
     * change to that model affects placing an order, listing orders and viewing details at once.
     */
    @FormUrlEncoded
    @POST("/mv/orderplaced")
    Call<MyOrdersDetailsData> orderplaced(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/applypromocode")
    Call<ApplyPromoCodeData> applypromocode(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/cancelorder")
    Call<CancelOrderData> cancelorder(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getorders")
    Call<MyOrdersDetailsData> getorders(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/addcustomersupport")
    Call<AddCustomerSupportData> addcustomersupport(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/deletecart")
    Call<DeleteCartData> deletecart(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getcustomizelist")
    Call<GetCustomizeProdListData> getcustomizelist(@Field("request") String request);

    /**
     * Reads the getcustomdata reply as CartListData, the same model getcartlist uses, although the
     * path is different.
     */
    @FormUrlEncoded
    @POST("/mv/getcustomdata")
    Call<CartListData> getcustomdata(@Field("request") String request);

    @Multipart
    @POST("/mv/updateRegistration")
    Call<LoginData> updateProfile(@Part("request") RequestBody requestImei,
                                           @Part MultipartBody.Part file);


    /**
     * The path has no leading slash, so it resolves relative to the base URL's path, unlike the
     * /mv paths. The token goes into the Authorization header exactly as passed, so any scheme
     * prefix must already be in the string. Retrofit omits the header when the value is null.
     */
    @FormUrlEncoded
    @POST("api/individual_menu_list")
    Call<IndividualMenuData> individual_menu_list(@Header("Authorization") String AuthToken,
                                                  @Field("request") String request);

    /**
     * applypromo and applypromocode use separate paths and reply models (PromoCodeData versus
     * ApplyPromoCodeData), so the two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("/mv/applypromo")
    Call<PromoCodeData> applypromo(@Field("request") String request);

    /**
     * These four calls work on the address list through the model types. The addnewaddress,
     * editnewaddress, deletenewaddress and getnewaddresslist calls further down do the same work
     * on separate paths with newmodel types.
     */
    @FormUrlEncoded
    @POST("/mv/getaddresslist")
    Call<GetAddressListData> getaddresslist(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/addaddress")
    Call<AddAddressData> addaddress(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/editaddress")
    Call<EditAddressData> editaddress(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/deleteaddress")
    Call<RemoveAddressData> deleteaddress(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getwalletbalance")
    Call<WalletBalanceData> getwalletbalance(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/aboutus")
    Call<AboutusData> getaboutus(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getCusOffersList")
    Call<OffersData> getofferslist(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/generateotp")
    Call<GenerateOTPData> generateotp(@Field("request") String request);

    /**
     * Reads the home listing as HomeListData from newmodel, apart from the getHome and
     * getshoppinglist calls above.
     */
    @FormUrlEncoded
    @POST("/mv/gethomelisting")
    Call<HomeListData> gethomelisting(@Field("request") String request);

    /**
     * Each home section has two calls: a short list used here, and a matching ...listpage call
     * further down that returns its own page model.
     */
    @FormUrlEncoded
    @POST("/mv/bestsellingitemlist")
    Call<BestSellingItemData> bestsellingitemlist(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/secondbanneritemlist")
    Call<SecondBannerItemData> secondbanneritemlist(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getlowestpricelist")
    Call<LowestPricesListData> getlowestpricelist(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/thirdbanneritemlist")
    Call<ThirdBannerItemData> thirdbanneritemlist(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/bestsellingitemlistpage")
    Call<BestSellingItemListPageData> bestsellingitemlistpage(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/secondbanneritemlistpage")
    Call<SecondItemListPageData> secondbanneritemlistpage(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/thirdbanneritemlistpage")
    Call<ThirdItemListPageData> thirdbanneritemlistpage(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/allproductslisting")
    Call<GetAllProductsListData> allproductslisting(@Field("request") String request);

    /**
     * Posts the request string to checkversion and reads CheckVersionData. Comparing versions is
     * left to the caller and the server.
     */
    @FormUrlEncoded
    @POST("/mv/checkversion")
    Call<CheckVersionData> checkversion(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getlowestpricelistpage")
    Call<LowestPriceListPageData> getlowestpricelistpage(@Field("request") String request);


    @FormUrlEncoded
    @POST("/mv/shopbycategory")
    Call<ShopByCateData> shopbycategory(@Field("request") String request);

    /**
     * Returns GetPinCodesData for whatever the request string asks for, with no parameters beyond
     * that string.
     */
    @FormUrlEncoded
    @POST("/mv/getpincode")
    Call<GetPinCodesData> getpincode(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/gettopcategorylist")
    Call<TopCategoryProductData> gettopcategorylist(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/gettopcategorylistnew")
    Call<TopCategoryListNewData> gettopcategorylistnew(@Field("request") String request);

    /**
     * getmenulist, getallcatgorytab and getCategoryList all parse into MenuListData, even though
     * they post to three different paths.
     */
    @FormUrlEncoded
    @POST("/mv/getmenulist")
    Call<MenuListData> getmenulist(@Field("request") String request);


    @FormUrlEncoded
    @POST("/mv/getallofferprodlist")
    Call<GetOfferProductsListData> getallofferprodlist(@Field("request") String request);

    /**
     * These four address calls on the /mv/...newaddress paths are separate endpoints from the four
     * address calls above.
     */
    @FormUrlEncoded
    @POST("/mv/addnewaddress")
    Call<AddNewAddressData> addnewaddress(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/editnewaddress")
    Call<EditNewAddressData> editnewaddress(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/deletenewaddress")
    Call<DeleteNewAddressData> deletenewaddress(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getnewaddresslist")
    Call<GetNewAddressListData> getnewaddresslist(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/storedetails")
    Call<GetStoreDetailsData> storedetails(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getallreviewsbyid")
    Call<GetStoresReviewsListData> getallreviewsbyid(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/promoslist")
    Call<CouponCodeListData> promoslist(@Field("request") String request);

    /**
     * The booking detail and the booking request are two separate calls, and each reads its own
     * newmodel reply.
     */
    @FormUrlEncoded
    @POST("/mv/storebookingdetail")
    Call<StoreBookingDetailData> storebookingdetail(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/booking")
    Call<BookingRequestData> booking(@Field("request") String request);

    @FormUrlEncoded
    @POST("/mv/getcustomerorderslist")
    Call<CustomerOrdersListData> getcustomerorderslist(@Field("request") String request);


    @FormUrlEncoded
    @POST("/mv/myordersdetails")
    Call<MyOrdersDetailsData> myorders(@Field("request") String request);

    /**
     * Posts to generateMobileOtp and reads GenerateMobileOTPData, a different path and model from
     * generateotp above.
     */
    @FormUrlEncoded
    @POST("/mv/generateMobileOtp")
    Call<GenerateMobileOTPData> generateMobileOtp(@Field("request") String request);

    //api addreviews
    @FormUrlEncoded
    @POST("/mv/addreviews")
    Call<AddReviewsData> addreviews(@Field("request") String request);


    /**
     * Reads the products of a store as StoreProductsListData. Which store is chosen travels inside
     * the request string.
     */
    @FormUrlEncoded
    @POST("/mv/storeproducts")
    Call<StoreProductsListData> storeproducts(@Field("request") String request);


    /**
     * Reads GetAppPolicyData from getAppPolicy. Like the others, it sends only the request field.
     */
    @FormUrlEncoded
    @POST("/mv/getAppPolicy")
    Call<GetAppPolicyData> getAppPolicy(@Field("request") String request);


    /**
     * Returns a separate Call object from addtocart, so cancelling or cloning one does not affect
     * the other.
     */
    @FormUrlEncoded
    @POST("/mv/addtocart")
    Call<AddToCartData> viewAddtocart(@Field("request") String request);



}
