/*
 * Declares a Retrofit POST that sends form fields q and image_type to the base URL plus a fixed
 * query string, and reads the reply as BeanBackgroundImages.
 */
package com.sollelia.parsing;

import com.sollelia.mybean.BeanBackgroundImages;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    @POST("?key=YOUR_API_KEY&q=nature+backgrounds&image_type=photo&per_page=200&order=latest")
    @FormUrlEncoded
    Call<BeanBackgroundImages> getImage(@Field("q") String param,
                                        @Field("image_type") String isSmall);
}
