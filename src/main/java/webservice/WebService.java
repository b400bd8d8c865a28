/*
 * Wraps the backend endpoints declared on APIService as static helpers that each take a
 * DataResponse and the caller's string input. Each helper builds a Call from the service object
 * returned by AppDeligate.getInstance(), sends it with enqueue, and returns at once. When a reply
 * arrives, the body and its getMethod() value are wrapped together in a UniveralObject and passed
 * to onSuccess. A failed call, or any exception thrown while reading the body or inside onSuccess,
 * goes to onFaliure with the exception's message. Most helpers show a non-cancelable full-screen
 * loading Dialog before sending and close it in whichever callback runs; a few skip the dialog,
 * and two check connectivity first. No helper keeps anything between calls: each call builds its
 * own Call and its own Dialog.
 */
package webservice;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.selbeno.R;

import connection.CheckNetwork;
import connection.MyDialog;

import dataresponse.DataResponse;

import deligate.AppDeligate;

import java.io.File;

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
import model.RemoveAddressData;
import model.RemoveWishlistData;
import model.SearchItemData;
import model.SecondBannerItemData;
import model.SecondItemListPageData;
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
import newmodel.StoreBookingDetailData;
import newmodel.StoreProductsListData;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import valronor.UniveralObject;

import utils.RetrofitUtils;

public class WebService {

    public static ProgressDialog progressDoalog, myDialog;

    /**
     * The constructor keeps nothing from activity. Every request helper below is static and takes
     * its own Activity or Context on each call, so an instance of this class carries no state.
     */
    public WebService(Activity activity) {
    }

    //------------ gethomelisting

    public static void gethomelisting(final DataResponse dataResponse, String str_input, Context context) {

        // This is the only helper whose dialog host is typed as a plain Context rather than an
        // Activity. str_input goes unchanged to the gethomelisting endpoint, and the reply is
        // parsed as HomeListData, which is a different model from the HomeData that getHome reads.
        Call<HomeListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).gethomelisting(str_input);
        // A Dialog needs a window token to show, so context must belong to a visible Activity. If
        // show() throws, that exception leaves this method before enqueue, so the request is never
        // sent and neither DataResponse callback runs.
        Dialog dialog = new Dialog(context, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        // Because cancelable is false, the back key and taps outside cannot close the overlay.
        // Only the dismiss calls in the two callbacks below remove it, so the screen stays blocked
        // until the call ends one way or the other.
        dialog.setCancelable(false);
        // show() must run on the main thread, so this helper must be called from the UI thread.
        // The helper returns right after enqueue, well before any reply, so callers must not read
        // results on the line after the call.
        dialog.show();
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers both
        // callbacks on the main thread, which is why they can dismiss the dialog and why the
        // caller's handlers can touch views directly.
        responseCall.enqueue(new Callback<HomeListData>() {
            @Override
            public void onResponse(Call<HomeListData> call, Response<HomeListData> response) {
                // Retrofit calls onResponse for every HTTP reply, including error statuses such as
                // 404 or 500. For those replies body() is null, so getMethod() throws a
                // NullPointerException, and the catch turns the error status into an onFaliure
                // call.
                if (response != null) {
                    try {
                        // onSuccess runs before dismiss, so the caller's handler sees the loading
                        // overlay still on screen. The getMethod() value travels next to the body,
                        // which lets one DataResponse shared by several helpers check which reply
                        // it received.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        // An exception from reading the body or from the caller's onSuccess is
                        // printed, the dialog is closed and onFaliure is called for it.
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeListData> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", because Android's Log
                // rejects a null message. The caller's onFaliure still receives the raw
                // getMessage(), which can itself be null.
                Log.e("Error", String.valueOf(t.getMessage()));
                // On this path onFaliure runs before dismiss, while the catch above dismisses
                // first. A handler that opens its own dialog on failure therefore finds the
                // loading overlay still showing here, but already gone on the exception path.
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //============================getofferslist
    public static void getofferslist(final DataResponse dataResponse, String str_input, Activity activity) {

        // Offers come from the getofferslist endpoint as OffersData. The service proxy is created
        // again from AppDeligate.getInstance() on every call, so nothing is cached between
        // requests.
        Call<OffersData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getofferslist(str_input);

        // Every invocation builds its own Dialog. Two overlapping calls therefore stack two
        // overlays, and each callback closes only the dialog captured by its own anonymous
        // Callback.
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<OffersData>() {
            @Override
            public void onResponse(Call<OffersData> call, Response<OffersData> response) {
                if (response != null) {
                    try {
                        // If onSuccess itself throws, for example while the caller fills views,
                        // that exception lands in the same catch. One reply can then reach both
                        // onSuccess and onFaliure, so handlers should tolerate being called twice
                        // for one request.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<OffersData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                // onFailure covers calls that produced no usable HTTP reply. This includes no
                // network, a timeout, or a body that the converter could not turn into OffersData.
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //============================getallofferprodlist
    public static void getallofferprodlist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The products behind an offer come back as GetOfferProductsListData. Which offer is meant
        // has to be encoded by the caller inside str_input; this helper forwards it without
        // checking, so an empty string is sent as it is.
        Call<GetOfferProductsListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getallofferprodlist(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        // Because the helper returns as soon as enqueue is called, a caller that needs the product
        // list must act inside onSuccess, not after its call.
        responseCall.enqueue(new Callback<GetOfferProductsListData>() {
            @Override
            public void onResponse(Call<GetOfferProductsListData> call, Response<GetOfferProductsListData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetOfferProductsListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //============================childproductlistbyid
    public static void getChildProdCateList(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is parsed into ProductListData, whereas getChildProdList below uses
        // AllProductListData. Apart from the endpoint and the model, the two helpers run the same
        // flow.
        Call<ProductListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getChildProdCateList(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<ProductListData>() {
            @Override
            public void onResponse(Call<ProductListData> call, Response<ProductListData> response) {
                if (response != null) {
                    try {
                        // A missing body, an error status and an exception inside onSuccess all
                        // end in the catch. There the dialog is closed first, and only then is the
                        // failure reported.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //============================childproductlist
    public static void getChildProdList(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply from the getChildProdList endpoint is parsed as AllProductListData. If the
        // JSON cannot be converted to that model, Retrofit goes to onFailure rather than
        // onResponse.
        Call<AllProductListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getChildProdList(str_input);

        // Every dialog-showing helper uses the same DialogCustomTheme style and fullscreen_loading
        // layout. Changing how loading looks therefore means changing this pair in each helper.
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<AllProductListData>() {
            @Override
            public void onResponse(Call<AllProductListData> call, Response<AllProductListData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AllProductListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //============================getProductList

    public static void getProductList(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is SingleProductListData. The only input is str_input, so everything the
        // endpoint needs must already be inside that string.
        Call<SingleProductListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getProductList(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<SingleProductListData>() {
            @Override
            public void onResponse(Call<SingleProductListData> call, Response<SingleProductListData> response) {
                if (response != null) {
                    try {
                        // Example: a 200 reply whose JSON parses gives a non-null body, so
                        // onSuccess receives it with its getMethod() value and the dialog closes.
                        // A 404 reply gives a null body, the getMethod() call throws, and the
                        // caller gets onFaliure instead.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SingleProductListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //============================ offer List
    public static void offerlistproducts(final DataResponse dataResponse, String str_input, Activity activity) {

        // Offer lists are read as GetOfferListData. Compare getofferslist, which uses OffersData,
        // and getallofferprodlist, which uses GetOfferProductsListData; each model goes with its
        // own endpoint.
        Call<GetOfferListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).offerlistproducts(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<GetOfferListData>() {
            @Override
            public void onResponse(Call<GetOfferListData> call, Response<GetOfferListData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetOfferListData> call, Throwable t) {
                // Every onFailure in this class logs under the literal tag Error. Filtering logcat
                // by that tag therefore shows failures from all helpers mixed together, without
                // saying which endpoint failed.
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //============================ topcategorylist
    public static void gettopcategorylist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is parsed as TopCategoryProductData. gettopcategorylistnew below calls a
        // separate endpoint and reads TopCategoryListNewData, with the same dialog flow.
        Call<TopCategoryProductData> responseCall =
                AppDeligate.getInstance().create(APIService.class).gettopcategorylist(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<TopCategoryProductData>() {
            @Override
            public void onResponse(Call<TopCategoryProductData> call, Response<TopCategoryProductData> response) {
                if (response != null) {
                    try {
                        // Both the body and its getMethod() value are read inside the try. A body
                        // whose getMethod() returns null is still passed on, so it is the handler
                        // that has to cope with a null method value.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<TopCategoryProductData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //============================ topcategorylistnew
    public static void gettopcategorylistnew(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is TopCategoryListNewData. A caller switching from gettopcategorylist must
        // also change which model its handler casts the UniveralObject's body to.
        Call<TopCategoryListNewData> responseCall =
                AppDeligate.getInstance().create(APIService.class).gettopcategorylistnew(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<TopCategoryListNewData>() {
            @Override
            public void onResponse(Call<TopCategoryListNewData> call, Response<TopCategoryListNewData> response) {
                if (response != null) {
                    try {
                        // The caller has no reference to this dialog. It is closed only here,
                        // right after onSuccess returns, or in the catch or onFailure.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<TopCategoryListNewData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //========================== getlowestpricelistpage
    public static void getlowestpricelistpage(final DataResponse dataResponse, String str_input, Activity activity) {

        // The page helpers for lowest price, best selling, and the second and third banners each
        // have a sibling without the page suffix. Each sibling calls its own endpoint with its own
        // model, for example LowestPriceListPageData here and LowestPricesListData in
        // getlowestpricelist.
        Call<LowestPriceListPageData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getlowestpricelistpage(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<LowestPriceListPageData>() {
            @Override
            public void onResponse(Call<LowestPriceListPageData> call, Response<LowestPriceListPageData> response) {
                if (response != null) {
                    try {
                        // Closing the overlay after onSuccess means a handler that starts another
                        // blocking helper from here briefly has two overlays on screen. This
                        // dialog goes away as soon as onSuccess returns.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LowestPriceListPageData> call, Throwable t) {
                // The message is logged, but the Throwable's stack is not. Only the text of
                // t.getMessage() reaches logcat on this path.
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //========================== bestsellingitemlistpage
    public static void bestsellingitemlistpage(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is BestSellingItemListPageData; bestsellingitemlist reads BestSellingItemData.
        // A handler must cast the body to the model of the helper it actually called.
        Call<BestSellingItemListPageData> responseCall =
                AppDeligate.getInstance().create(APIService.class).bestsellingitemlistpage(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<BestSellingItemListPageData>() {
            @Override
            public void onResponse(Call<BestSellingItemListPageData> call, Response<BestSellingItemListPageData> response) {
                if (response != null) {
                    try {
                        // If the handler casts the body to the wrong model, the ClassCastException
                        // is caught here and reported through onFaliure, not thrown to the caller.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BestSellingItemListPageData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //================================ secondbanneritemlistpage
    public static void secondbanneritemlistpage(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is SecondItemListPageData. secondbanneritemlist, further down, uses
        // SecondBannerItemData from another endpoint.
        Call<SecondItemListPageData> responseCall =
                AppDeligate.getInstance().create(APIService.class).secondbanneritemlistpage(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<SecondItemListPageData>() {
            @Override
            public void onResponse(Call<SecondItemListPageData> call, Response<SecondItemListPageData> response) {
                if (response != null) {
                    try {
                        // Only an exception from the body or from onSuccess leads to the catch. A
                        // reply whose content signals an error, but whose body still parses, is
                        // delivered through onSuccess.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SecondItemListPageData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //================================ thirdbanneritemlistpage
    public static void thirdbanneritemlistpage(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is ThirdItemListPageData. thirdbanneritemlist uses ThirdBannerItemData with
        // its own endpoint.
        Call<ThirdItemListPageData> responseCall =
                AppDeligate.getInstance().create(APIService.class).thirdbanneritemlistpage(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<ThirdItemListPageData>() {
            @Override
            public void onResponse(Call<ThirdItemListPageData> call, Response<ThirdItemListPageData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ThirdItemListPageData> call, Throwable t) {
                // If t has no message, the log reads "null" and onFaliure receives null. A handler
                // showing that text must supply its own fallback.
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //================================ getlowestpricelist
    public static void getlowestpricelist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is LowestPricesListData, the non-page counterpart of getlowestpricelistpage.
        // Both block the screen with the same overlay until their callback runs.
        Call<LowestPricesListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getlowestpricelist(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<LowestPricesListData>() {
            @Override
            public void onResponse(Call<LowestPricesListData> call, Response<LowestPricesListData> response) {
                if (response != null) {
                    try {
                        // The UniveralObject is built fresh for each reply and handed to the
                        // caller. This helper keeps no reference to it afterwards.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LowestPricesListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //================================ bestsellingitemlist
    public static void bestsellingitemlist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is BestSellingItemData from the bestsellingitemlist endpoint. str_input is
        // forwarded unchanged.
        Call<BestSellingItemData> responseCall =
                AppDeligate.getInstance().create(APIService.class).bestsellingitemlist(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<BestSellingItemData>() {
            @Override
            public void onResponse(Call<BestSellingItemData> call, Response<BestSellingItemData> response) {
                if (response != null) {
                    try {
                        // dismiss comes after onSuccess, so a handler that needs the screen free
                        // of the overlay before showing its own UI must wait until onSuccess has
                        // returned.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BestSellingItemData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //================================ secondbanneritemlist
    public static void secondbanneritemlist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is SecondBannerItemData. The flow is the same as in secondbanneritemlistpage,
        // but the endpoint and model are different.
        Call<SecondBannerItemData> responseCall =
                AppDeligate.getInstance().create(APIService.class).secondbanneritemlist(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<SecondBannerItemData>() {
            @Override
            public void onResponse(Call<SecondBannerItemData> call, Response<SecondBannerItemData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SecondBannerItemData> call, Throwable t) {
                // A timeout and an offline device both arrive here. The two cases can be told
                // apart only by the message text passed on to onFaliure.
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //================================ thirdbanneritemlist
    public static void thirdbanneritemlist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is ThirdBannerItemData. As with the other banner helpers, the overlay blocks
        // input until a callback closes it.
        Call<ThirdBannerItemData> responseCall =
                AppDeligate.getInstance().create(APIService.class).thirdbanneritemlist(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<ThirdBannerItemData>() {
            @Override
            public void onResponse(Call<ThirdBannerItemData> call, Response<ThirdBannerItemData> response) {
                if (response != null) {
                    try {
                        // Closing the dialog is the last step on the success path. If dismiss runs
                        // after the Activity has been destroyed, the exception is caught and
                        // reported through onFaliure as well.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ThirdBannerItemData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //========================== addtocart
    public static void addtocart(final DataResponse dataResponse, String str_input, Activity activity) {

        // This is a write request: the cart change is carried in str_input, and the result comes
        // back as AddToCartData, the same model viewAddtocart reads without a dialog. A timeout
        // reported through onFailure does not prove the server left the cart unchanged.
        Call<AddToCartData> responseCall =
                AppDeligate.getInstance().create(APIService.class).addtocart(str_input);

        // Blocking input while the write is pending stops the user from starting the same add
        // again from this screen until a callback runs.
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<AddToCartData>() {
            @Override
            public void onResponse(Call<AddToCartData> call, Response<AddToCartData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddToCartData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //============================ addaddress
    public static void addaddress(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is AddAddressData. addnewaddress calls a separate endpoint with
        // AddNewAddressData, so replies from the two address groups use different models.
        Call<AddAddressData> responseCall =
                AppDeligate.getInstance().create(APIService.class).addaddress(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<AddAddressData>() {
            @Override
            public void onResponse(Call<AddAddressData> call, Response<AddAddressData> response) {
                if (response != null) {
                    try {
                        // Success here means only that a body arrived and parsed. Whether the
                        // address was actually stored has to be read from the AddAddressData
                        // contents.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddAddressData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //============================ addtowishlist
    public static void addtowishlist(final DataResponse dataResponse, String str_input, Activity activity) {

        // This helper works with removetowishlist (RemoveWishlistData) and getwishlistitem
        // (WishlistData). Each of the three uses its own endpoint and model.
        Call<AddToWishListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).addtowishlist(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<AddToWishListData>() {
            @Override
            public void onResponse(Call<AddToWishListData> call, Response<AddToWishListData> response) {
                if (response != null) {
                    try {
                        // Sending the same add twice makes two requests; this helper does nothing
                        // to remove duplicates. How a repeated add is treated is up to the server.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddToWishListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //============================ deleteaddress
    public static void deleteaddress(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is RemoveAddressData. deletenewaddress, further down, removes through another
        // endpoint that returns DeleteNewAddressData.
        Call<RemoveAddressData> responseCall =
                AppDeligate.getInstance().create(APIService.class).deleteaddress(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<RemoveAddressData>() {
            @Override
            public void onResponse(Call<RemoveAddressData> call, Response<RemoveAddressData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RemoveAddressData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                // onFaliure runs while the overlay is still up, and the dismiss on the next line
                // follows it. A handler that relaunches deleteaddress from here gets a second
                // dialog that stays after this one closes.
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //======================= orders
    public static void getorders(final DataResponse dataResponse, String str_input, Activity activity) {

        // getorders returns MyOrdersDetailsData through the usual blocking-dialog flow.
        Call<MyOrdersDetailsData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getorders(str_input);

        // The overlay stays until the order list comes back or the call fails.
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<MyOrdersDetailsData>() {
            @Override
            public void onResponse(Call<MyOrdersDetailsData> call, Response<MyOrdersDetailsData> response) {
                if (response != null) {
                    try {
                        // getorders, myorders and orderplaced all return MyOrdersDetailsData. A
                        // handler shared among them has only the getMethod() value passed here to
                        // tell which request finished.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyOrdersDetailsData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //====================== getcustomerorderslist
    public static void getcustomerorderslist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is CustomerOrdersListData from the newmodel package, a separate model from the
        // MyOrdersDetailsData that getorders and myorders return.
        Call<CustomerOrdersListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getcustomerorderslist(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<CustomerOrdersListData>() {
            @Override
            public void onResponse(Call<CustomerOrdersListData> call, Response<CustomerOrdersListData> response) {
                if (response != null) {
                    try {
                        // The body is passed as it arrived. An empty order list in a successful
                        // reply reaches onSuccess, not onFaliure.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerOrdersListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });


    }

    //====================== favouritelist
    public static void getfavouritelist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is GetStoreFavouriteListData from the newmodel package; str_input is passed
        // through unchanged.
        Call<GetStoreFavouriteListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getfavouritelist(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<GetStoreFavouriteListData>() {
            @Override
            public void onResponse(Call<GetStoreFavouriteListData> call, Response<GetStoreFavouriteListData> response) {
                if (response != null) {
                    try {
                        // Any exception thrown while the handler fills a list from this body is
                        // caught here, so the caller gets onFaliure for its own error.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetStoreFavouriteListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });


    }

    //====================== myorders
    public static void myorders(final DataResponse dataResponse, String str_input, Activity activity) {

        // myorders returns MyOrdersDetailsData, as getorders and orderplaced do; only this reply
        // fills its product and order-detail lists.
        Call<MyOrdersDetailsData> responseCall =
                AppDeligate.getInstance().create(APIService.class).myorders(str_input);

        // The blocking overlay here is the same one getorders shows, so moving between the two
        // order screens shows the same loading look.
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<MyOrdersDetailsData>() {
            @Override
            public void onResponse(Call<MyOrdersDetailsData> call, Response<MyOrdersDetailsData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyOrdersDetailsData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //============================ login
    public static void login(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is LoginData. The same model comes back from membersregister, newregister,
        // userUpdateProfile, google_login, fbregister and forgetpassword.
        Call<LoginData> responseCall =
                AppDeligate.getInstance().create(APIService.class).login(str_input);

        // Whatever str_input carries is handed to the endpoint untouched. This helper neither logs
        // it nor keeps it.
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                if (response != null) {
                    try {
                        // Whether the login was accepted is not checked here. Any reply whose body
                        // parses reaches onSuccess, and the handler must read the outcome from the
                        // LoginData.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //============================ membersregister
    public static void membersregister(final DataResponse dataResponse, String str_input, Activity activity) {

        // membersregister returns LoginData. newregister below calls a separate endpoint with the
        // same model.
        Call<LoginData> responseCall =
                AppDeligate.getInstance().create(APIService.class).membersregister(str_input);
        // The overlay blocks a second submit of the registration form until this request ends.
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //============================ newregister
    public static void newregister(final DataResponse dataResponse, String str_input, Activity activity) {

        // newregister returns LoginData through the usual blocking-dialog flow.
        Call<LoginData> responseCall =
                AppDeligate.getInstance().create(APIService.class).newregister(str_input);

        // The dialog is created and shown before enqueue, so it is already on screen when the
        // background request starts.
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                if (response != null) {
                    try {
                        // As with membersregister, a rejected registration whose body still parses
                        // goes to onSuccess. Only a missing body or an exception leads to
                        // onFaliure.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //============ userUpdateProfile
    public static void userUpdateProfile(final DataResponse dataResponse, String str_input, Activity activity, File filePath) {
        // The outer try covers building the request. If filePath is null, Uri.fromFile throws; the
        // exception is only printed, no dialog appears, and neither DataResponse callback runs.
        try {
            APIService service = AppDeligate.getInstance().create(APIService.class);

            // The MIME type looked up for the file is only checked for null and logged. Its value
            // is not stored, and the upload goes ahead either way.
            if (null == RetrofitUtils.getMimeType(activity, Uri.fromFile(filePath))) {
                Log.e("filetype", "Nothing to do");
            }

            // The file is attached from its absolute path under the part name photo, with the same
            // word given to MediaType.parse as the type argument.
            MultipartBody.Part body = RetrofitUtils.createFilePart("photo", filePath.getAbsolutePath(), MediaType.parse("photo"));


            // str_input travels as a separate text part next to the file part in the same
            // multipart request.
            Call<LoginData> responseCall =
                    service.updateProfile(RetrofitUtils.createPartFromString(str_input), body);

            // The overlay is shown only after both parts are built. A failure while preparing the
            // file therefore leaves no dialog behind to close.
            Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
            dialog.setContentView(R.layout.fullscreen_loading);
            dialog.setCancelable(false);
            dialog.show();
            responseCall.enqueue(new Callback<LoginData>() {
                @Override
                public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                    if (response != null) {
                        try {
                            // This logs the Response object, which prints its status line and URL,
                            // before the body is read, so the entry appears even when the body is
                            // null.
                            Log.e("OnResponse", "success" + response);
                            dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            dataResponse.onFaliure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginData> call, Throwable t) {
                    Log.e("Error", String.valueOf(t.getMessage()));
                    dataResponse.onFaliure(t.getMessage());
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //=============== getcustomerdetails
    public static void getcustomerdetails(final DataResponse dataResponse, String str_input, Activity activity) {

        // No overlay here: the request runs without blocking input. The reply can therefore arrive
        // after the user has left the screen, so the handler must check that its views still
        // exist.
        Call<CustomerDetailsData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getcustomerdetails(str_input);

        responseCall.enqueue(new Callback<CustomerDetailsData>() {
            @Override
            public void onResponse(Call<CustomerDetailsData> call, Response<CustomerDetailsData> response) {
                if (response != null) {
                    try {
                        // Without a dialog there is nothing to close, so the success and failure
                        // paths only call back. An error status still ends in onFaliure through
                        // the exception from the null body.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerDetailsData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
            }
        });
    }

    //======================= editaddress
    public static void editaddress(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is EditAddressData. editnewaddress calls a separate endpoint and returns
        // EditNewAddressData.
        Call<EditAddressData> responseCall =
                AppDeligate.getInstance().create(APIService.class).editaddress(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<EditAddressData>() {
            @Override
            public void onResponse(Call<EditAddressData> call, Response<EditAddressData> response) {
                if (response != null) {
                    try {
                        // The edited address is not sent back into any local state here. The
                        // caller refreshes its own list from the body.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<EditAddressData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //====================== getcartlist
    public static void getcartlist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is CartListData, the same model that getcustomdata fetches from another
        // endpoint without an overlay.
        Call<CartListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getcartlist(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<CartListData>() {
            @Override
            public void onResponse(Call<CartListData> call, Response<CartListData> response) {
                if (response != null) {
                    try {
                        // Because getcartlist and getcustomdata share CartListData, a handler used
                        // for both must look at the getMethod() value rather than at the model
                        // type.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CartListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //====================== getcartlistnew
    public static void getcartlistnew(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is ViewBasketItemData, a separate model from the CartListData of getcartlist,
        // even though both endpoints return cart contents.
        Call<ViewBasketItemData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getcartlistnew(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<ViewBasketItemData>() {
            @Override
            public void onResponse(Call<ViewBasketItemData> call, Response<ViewBasketItemData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewBasketItemData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //======================= getcustomizelist
    public static void getcustomizelist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is GetCustomizeProdListData; everything the endpoint needs is carried in
        // str_input.
        Call<GetCustomizeProdListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getcustomizelist(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<GetCustomizeProdListData>() {
            @Override
            public void onResponse(Call<GetCustomizeProdListData> call, Response<GetCustomizeProdListData> response) {
                if (response != null) {
                    try {
                        // A reply that lists no options is still a successful body and goes to
                        // onSuccess.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCustomizeProdListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //======================= getaboutus
    public static void getaboutus(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is AboutusData, fetched without a loading dialog, as are getcustomerdetails,
        // getcustomdata, getHome, allproductslisting, checkversion and viewAddtocart.
        Call<AboutusData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getaboutus(str_input);

        responseCall.enqueue(new Callback<AboutusData>() {
            @Override
            public void onResponse(Call<AboutusData> call, Response<AboutusData> response) {
                if (response != null) {
                    try {
                        // If the user leaves before the reply arrives, this still calls onSuccess.
                        // Nothing here cancels the call or checks the Activity.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AboutusData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
            }
        });
    }

    //================ getcustomdata
    public static void getcustomdata(final DataResponse dataResponse, String str_input, Activity activity) {

        // getcustomdata runs without a loading dialog, so the user can keep interacting while the
        // CartListData request is pending.
        Call<CartListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getcustomdata(str_input);

        responseCall.enqueue(new Callback<CartListData>() {
            @Override
            public void onResponse(Call<CartListData> call, Response<CartListData> response) {
                if (response != null) {
                    try {
                        // With no dialog, nothing blocks a second call. Two pending getcustomdata
                        // requests can finish in either order, and each calls onSuccess
                        // independently.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CartListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
            }
        });
    }


    //======================= getaddresslist
    public static void getaddresslist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is GetAddressListData; getnewaddresslist reads GetNewAddressListData from its
        // own endpoint.
        Call<GetAddressListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getaddresslist(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<GetAddressListData>() {
            @Override
            public void onResponse(Call<GetAddressListData> call, Response<GetAddressListData> response) {
                if (response != null) {
                    try {
                        // An empty address list still arrives through onSuccess. Telling an empty
                        // list apart from a failure is left to the handler.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAddressListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //======================= getnewaddresslist
    public static void getnewaddresslist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is GetNewAddressListData. It pairs with addnewaddress, editnewaddress and
        // deletenewaddress, which all use newmodel types.
        Call<GetNewAddressListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getnewaddresslist(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<GetNewAddressListData>() {
            @Override
            public void onResponse(Call<GetNewAddressListData> call, Response<GetNewAddressListData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetNewAddressListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //===================== storeproducts
    public static void storeproducts(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is StoreProductsListData; which store is meant has to be encoded in str_input.
        Call<StoreProductsListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).storeproducts(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<StoreProductsListData>() {
            @Override
            public void onResponse(Call<StoreProductsListData> call, Response<StoreProductsListData> response) {
                if (response != null) {
                    try {
                        // The body is passed on in full. Any paging or filtering of the product
                        // list is done by the caller, not here.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreProductsListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //getallreviewsbyid
    public static void getallreviewsbyid(final DataResponse dataResponse, String str_input, Activity activity) {

        // Store reviews come back as GetStoresReviewsListData; addreviews posts new ones and reads
        // AddReviewsData.
        Call<GetStoresReviewsListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getallreviewsbyid(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<GetStoresReviewsListData>() {
            @Override
            public void onResponse(Call<GetStoresReviewsListData> call, Response<GetStoresReviewsListData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetStoresReviewsListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //storebookingdetail
    public static void storebookingdetail(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is StoreBookingDetailData; booking, below, sends a request and reads
        // BookingRequestData.
        Call<StoreBookingDetailData> responseCall =
                AppDeligate.getInstance().create(APIService.class).storebookingdetail(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<StoreBookingDetailData>() {
            @Override
            public void onResponse(Call<StoreBookingDetailData> call, Response<StoreBookingDetailData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreBookingDetailData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //booking
    public static void booking(final DataResponse dataResponse, String str_input, Activity activity) {

        // This is a write request that returns BookingRequestData. The overlay blocks a second tap
        // until a callback runs, but a failure reported after a timeout leaves unknown whether the
        // booking was made.
        Call<BookingRequestData> responseCall =
                AppDeligate.getInstance().create(APIService.class).booking(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<BookingRequestData>() {
            @Override
            public void onResponse(Call<BookingRequestData> call, Response<BookingRequestData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BookingRequestData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //individual_menu_list
    public static void individual_menu_list(final DataResponse dataResponse, String str_input, String type, Activity activity) {
        // Only this helper and google_login check CheckNetwork first. When it reports no
        // connection, nothing is sent, no loading dialog appears, and neither DataResponse
        // callback runs, so the caller hears nothing back.
        if (CheckNetwork.isConnected(activity)) {
            Call<IndividualMenuData> responseCall =
                    AppDeligate.getInstance().create(APIService.class).individual_menu_list(str_input, type);
            Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
            dialog.setContentView(R.layout.fullscreen_loading);
            dialog.setCancelable(false);
            dialog.show();
            responseCall.enqueue(new Callback<IndividualMenuData>() {
                @Override
                public void onResponse(Call<IndividualMenuData> call, Response<IndividualMenuData> response) {

                    if (response != null) {
                        try {
                            // The connectivity check happens only once, before sending. Losing the
                            // network while the call is pending still ends in onFailure as usual.
                            dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            dataResponse.onFaliure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<IndividualMenuData> call, Throwable t) {
                    Log.e("Error", String.valueOf(t.getMessage()));
                    dataResponse.onFaliure(t.getMessage());
                    dialog.dismiss();
                }
            });
        } else {
            // The no-internet dialog is built by MyDialog for this activity. Showing it is the
            // only feedback on this branch.
            new MyDialog(activity).getNoInternetDialog().show();
        }
    }

    //google_login
    public static void google_login(final DataResponse dataResponse, String str_input, Activity mContext) {
        // The outer try catches anything thrown while checking the network, building the call or
        // showing the dialog. Such exceptions are only printed, so the caller gets neither
        // callback.
        try {
            if (CheckNetwork.isConnected(mContext)) {
                Call<LoginData> responseCall =
                        AppDeligate.getInstance().create(APIService.class).gplusregister(str_input);
                Dialog dialog = new Dialog(mContext, R.style.DialogCustomTheme);
                dialog.setContentView(R.layout.fullscreen_loading);
                dialog.setCancelable(false);
                dialog.show();

                responseCall.enqueue(new Callback<LoginData>() {
                    @Override
                    public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                        if (response != null) {
                            try {
                                // The success tag is logged before the body is read, so it appears
                                // even when the body turns out null and onFaliure follows.
                                Log.e("OnResponse", "google_login" + "-" + "success");
                                dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dialog.dismiss();
                                dataResponse.onFaliure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginData> call, Throwable t) {
                        Log.e("Error", String.valueOf(t.getMessage()));
                        dataResponse.onFaliure(t.getMessage());
                        dialog.dismiss();
                    }
                });
            } else {
                // mContext has to be an Activity so that MyDialog can show its no-internet dialog
                // on it. This branch sends nothing.
                new MyDialog(mContext).getNoInternetDialog().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //fbregister
    public static void fbregister(final DataResponse dataResponse, String str_input, Activity activity) {

        // fbregister returns LoginData. Unlike google_login, it sends the request without
        // checking connectivity first, so being offline shows up only as onFaliure.
        Call<LoginData> responseCall =
                AppDeligate.getInstance().create(APIService.class).fbregister(str_input);

        // The overlay is shown whether or not a network is present. If the device is offline, it
        // stays until Retrofit reports the failure.
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                if (response != null) {
                    try {
                        // A LoginData body reaches onSuccess regardless of what it says, just as
                        // in login and google_login.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //forgetpassword
    public static void forgetpassword(final DataResponse dataResponse, String str_input, Activity activity) {

        // forgetpassword also replies with LoginData. A handler shared with login has to use the
        // getMethod() value to tell the two replies apart.
        Call<LoginData> responseCall =
                AppDeligate.getInstance().create(APIService.class).forgetpassword(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        // The handler runs before the overlay closes, so a confirmation it shows
                        // appears first above the loading dialog and stays after it goes away.
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //========================== getshoppinglist
    public static void getshoppinglist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply type is model.Input. Like every model handed to UniveralObject here, it has to
        // provide getMethod().
        Call<Input> responseCall =
                AppDeligate.getInstance().create(APIService.class).getshoppinglist(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<Input>() {
            @Override
            public void onResponse(Call<Input> call, Response<Input> response) {
                if (response != null) {
                    try {
                        // If Input's getMethod() is read from a field the server leaves out, the
                        // value passed on may be null while the body itself is present.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<Input> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //========================== delete cart
    public static void deletecart(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is DeleteCartData. Removing the cart entry is carried out by the server; no
        // local cart state is changed here.
        Call<DeleteCartData> responseCall =
                AppDeligate.getInstance().create(APIService.class).deletecart(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<DeleteCartData>() {
            @Override
            public void onResponse(Call<DeleteCartData> call, Response<DeleteCartData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteCartData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //========================== getAppPolicy
    public static void getAppPolicy(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is GetAppPolicyData, loaded behind the blocking overlay, unlike getaboutus,
        // which loads without one.
        Call<GetAppPolicyData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getAppPolicy(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<GetAppPolicyData>() {
            @Override
            public void onResponse(Call<GetAppPolicyData> call, Response<GetAppPolicyData> response) {
                if (response != null) {
                    try {
                        // The policy body is passed on as it is, and rendering it is left to the
                        // handler.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAppPolicyData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //========================== homedata
    public static void getHome(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is HomeData, loaded with no overlay. gethomelisting, by contrast, blocks the
        // screen while it loads HomeListData.
        Call<HomeData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getHome(str_input);

        responseCall.enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                if (response != null) {
                    try {
                        // Because no dialog guards this call, repeated screen refreshes can stack
                        // several pending home requests, and each calls onSuccess when it
                        // finishes.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
            }
        });
    }

    //========================== add reviews
    public static void addreviews(final DataResponse dataResponse, String str_input, Activity activity) {


        // This posts a review and reads AddReviewsData. The overlay stops a second submit until
        // the reply arrives.
        Call<AddReviewsData> responseCall =
                AppDeligate.getInstance().create(APIService.class).addreviews(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<AddReviewsData>() {
            @Override
            public void onResponse(Call<AddReviewsData> call, Response<AddReviewsData> response) {
                if (response != null) {
                    try {
                        // Whether the review was accepted has to be read from the AddReviewsData.
                        // This code treats any parsed body as success.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddReviewsData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //=========================== Edit Address data
    public static void editnewaddress(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is EditNewAddressData from the newmodel group. editaddress calls a separate
        // endpoint with EditAddressData.
        Call<EditNewAddressData> responseCall =
                AppDeligate.getInstance().create(APIService.class).editnewaddress(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<EditNewAddressData>() {
            @Override
            public void onResponse(Call<EditNewAddressData> call, Response<EditNewAddressData> response) {
                if (response != null) {
                    try {
                        // The handler typically reloads the list through getnewaddresslist. Doing
                        // so from here shows a second overlay before this one closes.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<EditNewAddressData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //=========================== Delete Address data
    public static void deletenewaddress(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is DeleteNewAddressData. Deleting an address that is already gone is handled
        // by the server and still arrives here as a normal reply if the body parses.
        Call<DeleteNewAddressData> responseCall =
                AppDeligate.getInstance().create(APIService.class).deletenewaddress(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<DeleteNewAddressData>() {
            @Override
            public void onResponse(Call<DeleteNewAddressData> call, Response<DeleteNewAddressData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteNewAddressData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //=========================== add address api data
    public static void addnewaddress(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is AddNewAddressData; whatever the new address needs is carried inside
        // str_input.
        Call<AddNewAddressData> responseCall =
                AppDeligate.getInstance().create(APIService.class).addnewaddress(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<AddNewAddressData>() {
            @Override
            public void onResponse(Call<AddNewAddressData> call, Response<AddNewAddressData> response) {
                if (response != null) {
                    try {
                        // Once onSuccess returns, the overlay closes whatever the body says about
                        // the saved address.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddNewAddressData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //=========================== wishlist items

    public static void getwishlistitem(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is WishlistData, read behind the overlay. addtowishlist and removetowishlist
        // change the list through their own endpoints.
        Call<WishlistData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getwishlistitem(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<WishlistData>() {
            @Override
            public void onResponse(Call<WishlistData> call, Response<WishlistData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<WishlistData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //========================== remove to wishlist
    public static void removetowishlist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is RemoveWishlistData. Removing an item that is not in the list is left to the
        // server to answer.
        Call<RemoveWishlistData> responseCall =
                AppDeligate.getInstance().create(APIService.class).removetowishlist(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<RemoveWishlistData>() {
            @Override
            public void onResponse(Call<RemoveWishlistData> call, Response<RemoveWishlistData> response) {
                if (response != null) {
                    try {
                        // The reply does not include the updated wishlist unless
                        // RemoveWishlistData carries it. Callers that show the list usually fetch
                        // it again.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RemoveWishlistData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //========================== order placed
    public static void orderplaced(final DataResponse dataResponse, String str_input, Activity activity) {

        // orderplaced is a write request returning MyOrdersDetailsData. The blocking dialog keeps the
        // user from placing the same request again from the UI before a callback runs.
        Call<MyOrdersDetailsData> responseCall =
                AppDeligate.getInstance().create(APIService.class).orderplaced(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<MyOrdersDetailsData>() {
            @Override
            public void onResponse(Call<MyOrdersDetailsData> call, Response<MyOrdersDetailsData> response) {
                if (response != null) {
                    try {
                        // The result of placing the order comes back in the same
                        // MyOrdersDetailsData model that getorders and myorders use.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyOrdersDetailsData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                // onFailure here does not mean the order was refused. A timeout after the server
                // accepted the order arrives on this same path.
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //======================= all category tab
    public static void getallcatgorytab(final DataResponse dataResponse, String str_input, Activity activity) {

        // getallcatgorytab returns MenuListData through the usual blocking-dialog flow.
        Call<MenuListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getallcatgorytab(str_input);
        // The overlay blocks the category tabs until the menu data arrives.
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<MenuListData>() {
            @Override
            public void onResponse(Call<MenuListData> call, Response<MenuListData> response) {
                if (response != null) {
                    try {
                        // getallcatgorytab, getCategoryList and getmenulist all return
                        // MenuListData. Only the getMethod() value passed here lets a shared
                        // handler tell them apart.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MenuListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //======================= search items
    public static void searchitems(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is SearchItemData. Every search call sends its own request; earlier ones are
        // not cancelled, so replies can arrive in any order and each closes its own overlay.
        Call<SearchItemData> responseCall =
                AppDeligate.getInstance().create(APIService.class).searchitems(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<SearchItemData>() {
            @Override
            public void onResponse(Call<SearchItemData> call, Response<SearchItemData> response) {
                if (response != null) {
                    try {
                        // A search that finds nothing still arrives as a parsed body through
                        // onSuccess.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchItemData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //======================= get wallet balance
    public static void getwalletbalance(final DataResponse dataResponse, String str_input, Activity activity) {

        // The balance comes back as WalletBalanceData. This code does no arithmetic or formatting
        // on it.
        Call<WalletBalanceData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getwalletbalance(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<WalletBalanceData>() {
            @Override
            public void onResponse(Call<WalletBalanceData> call, Response<WalletBalanceData> response) {
                if (response != null) {
                    try {
                        // Amounts in the body reach the handler exactly as the converter produced
                        // them.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<WalletBalanceData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //======================= get all coupon codes
    public static void promoslist(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is CouponCodeListData; applypromocode, below, checks a single code and reads
        // ApplyPromoCodeData.
        Call<CouponCodeListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).promoslist(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<CouponCodeListData>() {
            @Override
            public void onResponse(Call<CouponCodeListData> call, Response<CouponCodeListData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CouponCodeListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //======================= apply promo code
    public static void applypromocode(final DataResponse dataResponse, String str_input, Activity activity) {

        // The code to apply and any order details travel together in str_input. Whether the code
        // was accepted is in the ApplyPromoCodeData, not in which callback runs.
        Call<ApplyPromoCodeData> responseCall =
                AppDeligate.getInstance().create(APIService.class).applypromocode(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<ApplyPromoCodeData>() {
            @Override
            public void onResponse(Call<ApplyPromoCodeData> call, Response<ApplyPromoCodeData> response) {
                if (response != null) {
                    try {
                        // A rejected code whose reply still parses goes to onSuccess. Only a
                        // missing body or an exception leads to onFaliure.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplyPromoCodeData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }


    //======================= get pincodes
    public static void getpincode(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is GetPinCodesData, loaded behind the overlay.
        Call<GetPinCodesData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getpincode(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<GetPinCodesData>() {
            @Override
            public void onResponse(Call<GetPinCodesData> call, Response<GetPinCodesData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        // The pin-code list is passed on as it is; any matching against user input
                        // happens in the handler.
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetPinCodesData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //======================= get category list
    public static void getCategoryList(final DataResponse dataResponse, String str_input, Activity activity) {


                // getCategoryList returns MenuListData. Apart from indentation, it has the
                // same dialog and callback flow as the others.
                Call<MenuListData> responseCall =
                        AppDeligate.getInstance().create(APIService.class).getCategoryList(str_input);

                // The overlay covers the screen until the category list arrives or the call fails.
                Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
                dialog.setContentView(R.layout.fullscreen_loading);
                dialog.setCancelable(false);
                dialog.show();
                responseCall.enqueue(new Callback<MenuListData>() {
                    @Override
                    public void onResponse(Call<MenuListData> call, Response<MenuListData> response) {

                        if (response != null) {
                            try {
                                dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dialog.dismiss();
                                dataResponse.onFaliure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MenuListData> call, Throwable t) {
                        Log.e("Error", String.valueOf(t.getMessage()));
                        dataResponse.onFaliure(t.getMessage());
                        dialog.dismiss();
                    }
                });

    }

    //======================= get menu  list
    public static void getmenulist(final DataResponse dataResponse, String str_input, Activity activity) {

        // This is the third helper that returns MenuListData, alongside getallcatgorytab and
        // getCategoryList, each using its own endpoint.
        Call<MenuListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getmenulist(str_input);

        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<MenuListData>() {
            @Override
            public void onResponse(Call<MenuListData> call, Response<MenuListData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MenuListData> call, Throwable t) {
                // The log and the callback carry only the message, so which of the three
                // MenuListData helpers failed cannot be told from the log entry.
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //=========================== allproductslisting
    public static void allproductslisting(final DataResponse dataResponse, String str_input, Activity mContext) {

        // The reply is GetAllProductsListData, loaded with no overlay, so the user can keep
        // scrolling while it loads. The reply can arrive after the screen has changed.
        Call<GetAllProductsListData> responseCall =
                AppDeligate.getInstance().create(APIService.class).allproductslisting(str_input);

        responseCall.enqueue(new Callback<GetAllProductsListData>() {
            @Override
            public void onResponse(Call<GetAllProductsListData> call,
                                   Response<GetAllProductsListData> response) {
                if (response != null) {
                    try {
                        // The body and its method value are wrapped as in every other helper. With
                        // no dialog, this is the only work done on success.
                        dataResponse.onSuccess(new UniveralObject(response.body(),
                                response.body().getMethod()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAllProductsListData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
            }
        });
    }


    //========================== cancel order
    public static void cancelorder(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is CancelOrderData. Blocking input stops a second cancel tap while the first
        // request is pending.
        Call<CancelOrderData> responseCall =
                AppDeligate.getInstance().create(APIService.class).cancelorder(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<CancelOrderData>() {
            @Override
            public void onResponse(Call<CancelOrderData> call, Response<CancelOrderData> response) {
                if (response != null) {
                    try {
                        // Whether the cancel took effect has to be read from the body. A parsed
                        // reply always reaches onSuccess.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CancelOrderData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //=============== generateotp
    public static void generateotp(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is GenerateOTPData. generateMobileOtp, below, uses its own endpoint and
        // GenerateMobileOTPData.
        Call<GenerateOTPData> responseCall =
                AppDeligate.getInstance().create(APIService.class).generateotp(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<GenerateOTPData>() {
            @Override
            public void onResponse(Call<GenerateOTPData> call, Response<GenerateOTPData> response) {
                if (response != null) {
                    try {
                        // Each call sends a new request. Pressing the button again after the
                        // overlay closes requests another code.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerateOTPData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //========================= generateMobileOtp
    public static void generateMobileOtp(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is GenerateMobileOTPData; the mobile number or other input has to be inside
        // str_input.
        Call<GenerateMobileOTPData> responseCall =
                AppDeligate.getInstance().create(APIService.class).generateMobileOtp(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<GenerateMobileOTPData>() {
            @Override
            public void onResponse(Call<GenerateMobileOTPData> call, Response<GenerateMobileOTPData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerateMobileOTPData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //================= add customer support
    public static void addcustomersupport(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is AddCustomerSupportData. The overlay blocks a repeat submit until the reply
        // arrives.
        Call<AddCustomerSupportData> responseCall =
                AppDeligate.getInstance().create(APIService.class).addcustomersupport(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<AddCustomerSupportData>() {
            @Override
            public void onResponse(Call<AddCustomerSupportData> call, Response<AddCustomerSupportData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddCustomerSupportData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //=========================== addCustomerFeedback
    public static void addCustomerFeedback(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is AddFeedbackData; str_input is forwarded unchanged.
        Call<AddFeedbackData> responseCall =
                AppDeligate.getInstance().create(APIService.class).addCustomerFeedback(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<AddFeedbackData>() {
            @Override
            public void onResponse(Call<AddFeedbackData> call, Response<AddFeedbackData> response) {
                if (response != null) {
                    try {
                        // A parsed reply goes to onSuccess whether or not the server stored the
                        // feedback.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddFeedbackData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

    //=========================== checkversion
    public static void checkversion(final DataResponse dataResponse, String str_input, Activity mContext) {

        // The reply is CheckVersionData, loaded with no overlay, so the check can run while the
        // user already has control of the screen.
        Call<CheckVersionData> responseCall =
                AppDeligate.getInstance().create(APIService.class).checkversion(str_input);


        responseCall.enqueue(new Callback<CheckVersionData>() {
            @Override
            public void onResponse(Call<CheckVersionData>
                                           call, Response<CheckVersionData> response) {
                if (response != null) {
                    try {
                        // Comparing versions is left to the handler. This code only passes the
                        // body on.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckVersionData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
            }
        });
    }

//=========================== storedetails
    public static void storedetails(final DataResponse dataResponse, String str_input, Activity activity) {

        // The reply is GetStoreDetailsData, shown behind the overlay until it arrives.
        Call<GetStoreDetailsData> responseCall =
                AppDeligate.getInstance().create(APIService.class).storedetails(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<GetStoreDetailsData>() {
            @Override
            public void onResponse(Call<GetStoreDetailsData> call, Response<GetStoreDetailsData> response) {
                if (response != null) {
                    try {
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetStoreDetailsData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }

//====================== getchildproductdetails
    public static void getchildproductdetails(final DataResponse dataResponse, String str_input, Activity activity) {


        // The reply is GetChildProductDetailData, a separate model from the list models of
        // getChildProdCateList and getChildProdList.
        Call<GetChildProductDetailData> responseCall =
                AppDeligate.getInstance().create(APIService.class).getchildproductdetails(str_input);
        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
        dialog.setContentView(R.layout.fullscreen_loading);
        dialog.setCancelable(false);
        dialog.show();
        responseCall.enqueue(new Callback<GetChildProductDetailData>() {
            @Override
            public void onResponse(Call<GetChildProductDetailData> call, Response<GetChildProductDetailData> response) {
                if (response != null) {
                    try {
                        // The detail body is passed on as it is. An unknown product still reaches
                        // onSuccess if the server returns a body that parses.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetChildProductDetailData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
                dialog.dismiss();
            }
        });
    }
  //================ view add to cart
    public static void viewAddtocart(final DataResponse dataResponse, String str_input, Activity activity) {

        // This reads AddToCartData like addtocart but shows no overlay, so it can refresh cart
        // counts without blocking input.
        Call<AddToCartData> responseCall =
                AppDeligate.getInstance().create(APIService.class).viewAddtocart(str_input);
        responseCall.enqueue(new Callback<AddToCartData>() {
            @Override
            public void onResponse(Call<AddToCartData> call, Response<AddToCartData> response) {
                if (response != null) {
                    try {
                        // addtocart and viewAddtocart share AddToCartData. A handler used for both
                        // relies on the getMethod() value to tell which reply arrived.
                        dataResponse.onSuccess(new UniveralObject(response.body(), response.body().getMethod()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        dataResponse.onFaliure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddToCartData> call, Throwable t) {
                Log.e("Error", String.valueOf(t.getMessage()));
                dataResponse.onFaliure(t.getMessage());
            }
        });
    }

}
