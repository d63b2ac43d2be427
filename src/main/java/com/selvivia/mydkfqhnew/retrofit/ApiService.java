/*
 * Retrofit endpoints relative to RetrofitClient.BASE_URL: GET methods send their arguments as
 * query parameters and POST methods as form fields. Each returns an Observable whose request is
 * made only when subscribed, and every answer arrives wrapped in HttpResult.
 */
package com.selvivia.mydkfqhnew.retrofit;

import com.selvivia.mydkfqhnew.entity.HomeMainEntity;
import com.selvivia.mydkfqhnew.entity.ImageCodeEntity;
import com.selvivia.mydkfqhnew.entity.ProductEntity;
import com.selvivia.mydkfqhnew.entity.SmsCodeEntity;
import com.selvivia.mydkfqhnew.entity.UserInfoEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @GET("user/imgCode")
    Observable<HttpResult<ImageCodeEntity>> getImgCode(@Query("phone") String phone);

    /**
     * Retrofit requires FormUrlEncoded on a POST whose arguments are Field parameters.
     */
    @FormUrlEncoded
    @POST("user/sendCode")
    Observable<HttpResult<SmsCodeEntity>> sendCode(@Field("phone") String phone, @Field("imgCode") String imgCode, @Field("key") String key);

    /** type 0: code is the SMS code, 1: code is the password. */
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult<UserInfoEntity>> login(@Field("phone") String phone, @Field("code") String code, @Field("type") int type, @Field("ver") String ver);

    @GET("home/list")
    Observable<HttpResult<HomeMainEntity>> getHomeList(@Query("uid") int uid);

    /** type 0: all products, 3: the products of category typeId. */
    @GET("product/list")
    Observable<HttpResult<List<ProductEntity>>> getProductList(@Query("type") int type, @Query("typeId") int typeId);

    @GET("product/detail")
    Observable<HttpResult<ProductEntity>> getProductDetail(@Query("uid") int uid, @Query("productId") int productId);

    /**
     * The raw HttpResult leaves data untyped; BaseSubscriber reads only code and msg.
     */
    @FormUrlEncoded
    @POST("product/record")
    Observable<HttpResult> addRecord(@Field("productId") int productId, @Field("uid") int uid);
}
