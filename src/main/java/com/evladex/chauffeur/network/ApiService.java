/*
 * Declares the driver app's HTTP endpoints as a Retrofit interface: each method maps to one
 * request and returns a Call, and nothing is sent until the caller executes or enqueues it.
 * Placeholders in braces are filled from @Path arguments, and @Query arguments become URL
 * parameters. On the @FormUrlEncoded methods, @Field arguments form a URL-encoded body, while
 * @Body models go through the converter Retrofit was built with. Nearly every method takes a
 * header map supplied per request, so authentication and common headers come from the caller.
 * Relative paths resolve against the base URL set when the interface is built.
 */
package com.evladex.chauffeur.network;

import com.evladex.chauffeur.model.CreatePersonalRideRequestModel;
import com.evladex.chauffeur.model.DriverLocationPoint;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.EstimatedDateResponseModel;
import com.evladex.chauffeur.model.Flight;
import com.evladex.chauffeur.model.PollStatusResponseModel;
import com.evladex.chauffeur.model.PushRegisterDeviceRequestModel;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.SaveProfileRequestModel;
import com.evladex.chauffeur.model.SendBillRequestModel;
import com.evladex.chauffeur.model.SendHppRequestModel;
import com.evladex.chauffeur.model.SendMessageRequestModel;
import com.evladex.chauffeur.model.UpdatePackagesRequestModel;
import com.evladex.chauffeur.model.UploadPhotoResponseModel;
import com.evladex.chauffeur.model.agenda.custom.CASlot;
import com.evladex.chauffeur.model.agenda.regular.RASlot;
import com.evladex.driver.api.dto.AuthBody;
import com.evladex.driver.api.dto.AuthResponse;
import com.evladex.driver.api.dto.CenterPointDto;
import com.evladex.driver.api.dto.ReportDto;
import com.evladex.driver.api.dto.ResetPasswordBody;
import com.evladex.driver.api.dto.StatisticsDto;
import com.evladex.driver.api.dto.UpdateAddressesDto;
import com.evladex.driver.api.dto.UpdatePriceDto;
import com.evladex.driver.api.dto.ZoneDto;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation from these annotations, so no method here has a body and
 * each signature alone defines its request.
 */
public interface ApiService {

    //
    // login
    //
    @POST("driver/auth")
    Call<AuthResponse> authenticate(@Body AuthBody authBody, @HeaderMap Map<String, String> headers);

    //
    // login (with user token)
    //
    @GET("driver/auth")
    Call<AuthResponse> authenticateWithUserToken(@HeaderMap Map<String, String> headers);

    //
    // push
    //
    @POST("drivers/{driverId}/push")
    Call<Void> pushRegisterDevice(@Path("driverId") int driverId, @Body PushRegisterDeviceRequestModel body, @HeaderMap Map<String, String> headers);

    //
    // Update Password
    //
    @FormUrlEncoded
    @PATCH("drivers/{driverId}")
    Call<Void> changePassword(@Path("driverId") int driverId, @HeaderMap Map<String, String> headers, @Field("password") String password, @Field("password_old") String password_old);

    //
    // Lost password
    //
    @POST("drivers/reset_password")
    Call<String> resetPassword(@Body ResetPasswordBody encoded);

    // notifications polling
    @GET("{saasCompany}/mobile_apps/driver_notifications")
    Call<JsonArray> pollNotifications(@Path("saasCompany") String saasCompany,
                                      @Query("app_version") String appVersion,
                                      @Query("driver_id") int driverId,
                                      @Query("os") String os,
                                      @Query("os_version") String osVersion,
                                      @HeaderMap Map<String, String> headers);

    /**
     * Long-poll request for pushes that also reports the driver's live state. The boxed Double,
     * Float and Long parameters let callers pass null, and Retrofit leaves a null query parameter
     * out of the URL; the int timeout and state are always sent. Each list element is repeated as
     * its own parameter, so ids [3, 5] become primary_vehicle_ids[]=3&primary_vehicle_ids[]=5. The
     * Authorization header is passed on its own here rather than inside the header map.
     */
    @GET("drivers/{driverId}/push_notifications")
    Call<JsonArray> longPolling(@Path("driverId") int driverId,
                                @Query("timeout") int timeout,
                                @Query("latitude") Double latitude,
                                @Query("longitude") Double longitude,
                                @Query("speed") Float speed,
                                @Query("accuracy") Float accuracy,
                                @Query("driver_car_in_use_id") String driverCarInUseId,
                                @Query("vehicle_id") String vehicleId,
                                @Query("current_ride_id") Long currentRideId,
                                @Query("current_ride_status") String currentRideStatus,
                                @Query("state") int state,
                                @Query("saas_office_id") String saasOfficeId,
                                @Query("primary_vehicle_ids[]") ArrayList<Integer> primaryVehicleTypeIds,
                                @Query("secondary_vehicle_ids[]") ArrayList<Integer> secondaryVehicleTypeIds,
                                @Header(value = "Authorization") String userAccessToken,
                                @HeaderMap Map<String, String> headers);

    //
    // rides
    //
    @GET("drivers/{driverId}/requests")
    Call<ArrayList<Ride>> getRides(@Path("driverId") int driverId, @HeaderMap Map<String, String> headers);

    /**
     * Fetches only the status of one ride; the path calls the placeholder requestId, and the Java
     * argument rideId fills it.
     */
    @GET("drivers/{driverId}/requests/{requestId}/status")
    Call<PollStatusResponseModel> pollRequest(@Path("driverId") int driverId, @Path("requestId") int rideId, @HeaderMap Map<String, String> headers);

    /**
     * POST with no body: the driver and ride ids in the path make up the whole request, and the
     * updated Ride comes back in the response.
     */
    @POST("drivers/{driverId}/requests/{rideId}/pay")
    Call<Ride> payFreeRide(@Path("driverId") int driverId, @Path("rideId") int rideId, @HeaderMap Map<String, String> headers);

    /**
     * Same shape as payFreeRide, but it targets the pay_in_cash path.
     */
    @POST("drivers/{driverId}/requests/{rideId}/pay_in_cash")
    Call<Ride> payCash(@Path("driverId") int driverId, @Path("rideId") int rideId, @HeaderMap Map<String, String> headers);

    @GET("drivers/{driverId}/requests/{requestId}")
    Call<Ride> getRide(@Path("driverId") int driverId, @Path("requestId") int rideId, @HeaderMap Map<String, String> headers);

    /**
     * Shares its URL and PATCH verb with updateRideArrival, and only the body type differs, so the
     * server can tell a price change from an address change only by the body it receives. Ride ids
     * here are long, while most ride endpoints use int.
     */
    @PATCH("drivers/{driverId}/passenger_requests/{rideId}")
    Call<Ride> updateRidePrice(@Path("driverId") int driverId, @Path("rideId") long rideId, @Body UpdatePriceDto body, @HeaderMap Map<String, String> headers);

    @PATCH("drivers/{driverId}/passenger_requests/{rideId}")
    Call<Ride> updateRideArrival(@Path("driverId") int driverId, @Path("rideId") long rideId, @Body UpdateAddressesDto body, @HeaderMap Map<String, String> headers);

    /**
     * Runs one action on a ride: action_id goes in the query string and the other values go in the
     * form body. checkDelayFee is a primitive, so it is always sent as true or false, while the
     * String fields are left out when null. The response is a list of rides rather than only the
     * ride acted on.
     */
    @FormUrlEncoded
    @POST("drivers/{driverId}/requests/{rideId}/actions")
    Call<ArrayList<Ride>> actionToRequest(@Path("driverId") int driverId,
                                          @Path("rideId") int rideId,
                                          @Query("action_id") int actionId,
                                          @Field("check_delay_fee") boolean checkDelayFee,
                                          @Field("cancel_msg") String cancelMsg,
                                          @Field("message") String message,
                                          @Field("delay_fee_confirmed") String delayFeeConfirmed,
                                          @Field("force_action") String forceAction,
                                          @HeaderMap Map<String, String> headers);

    /**
     * Sends the bill model as the request body; Void means any response body is discarded and only
     * success or failure reaches the caller.
     */
    @POST("drivers/{driverId}/requests/{requestId}/bill")
    Call<Void> sendBill(@Path("driverId") int driverId, @Path("requestId") int rideId, @Body SendBillRequestModel body, @HeaderMap Map<String, String> headers);

    /**
     * Posts a ride message as a body model, separate from the form-encoded message field that
     * actionToRequest can send.
     */
    @POST("drivers/{driverId}/requests/{requestId}/message")
    Call<Void> sendRideMessage(@Path("driverId") int driverId, @Path("requestId") int rideId, @Body SendMessageRequestModel body, @HeaderMap Map<String, String> headers);

    /**
     * Looks up a flight under the company path segment. Flight number, code and arrival date are
     * passed as plain strings, so their format is set by the caller.
     */
    @GET("{saasCompany}/flights")
    Call<Flight> getFlight(@Path("saasCompany") String saasCompany,
                           @Query("flight_number") String flightNumber,
                           @Query("flight_code") String flightCode,
                           @Query("flight_arrival_date") String arrivalDate,
                           @HeaderMap Map<String, String> headers);

    /**
     * DRIVER TEST ACTIONS
     */
    @GET("/drivers/driver_test/{type}")
    Call<Ride> getFakeRide(@Path("type") String type,
                           @Query("driver_id") int driverId,
                           @Query("pay_in_car") String payInCar,
                           @HeaderMap Map<String, String> headers);

    /**
     * Uses the same URL template as getFakeRide, but sends no pay_in_car parameter and parses the
     * response as agenda slots. The leading slash in both paths makes Retrofit resolve them from
     * the host root, dropping any path the base URL carries.
     */
    @GET("/drivers/driver_test/{type}")
    Call<ArrayList<CASlot>> getDriverTestAction(@Path("type") String type,
                                                @Query("driver_id") int driverId,
                                                @HeaderMap Map<String, String> headers);

    //
    // agendas
    //
    @POST("drivers/{driverId}/agenda_slots/confirm")
    Call<Void> confirmAgenda(@Path("driverId") int driverId, @HeaderMap Map<String, String> headers);

    /**
     * Custom slots live under agenda_slots and regular slots under agenda_regular_slots. Passing
     * one of these segment names as slotType to deleteAbstractSlot builds the matching delete URL.
     */
    @GET("drivers/{driverId}/agenda_slots")
    Call<ArrayList<CASlot>> getCustomAgenda(@Path("driverId") int driverId, @HeaderMap Map<String, String> headers);

    @GET("drivers/{driverId}/agenda_regular_slots")
    Call<ArrayList<RASlot>> getRegularAgenda(@Path("driverId") int driverId, @HeaderMap Map<String, String> headers);

    /**
     * start and end are sent as given in form fields, so their date format is up to the caller.
     */
    @FormUrlEncoded
    @POST("drivers/{driverId}/agenda_slots")
    Call<CASlot> createCustomAgenda(@Path("driverId") int driverId, @Field("start") String start, @Field("end") String end, @HeaderMap Map<String, String> headers);

    /**
     * The slot id appears both in the path and in the form field id, so the caller passes it
     * twice, once for each.
     */
    @FormUrlEncoded
    @PUT("drivers/{driverId}/agenda_slots/{slotId}")
    Call<CASlot> editCustomAgenda(@Path("driverId") int driverId,
                                  @Path("slotId") int slotId,
                                  @Field("id") int id,
                                  @Field("start") String start,
                                  @Field("end") String end,
                                  @HeaderMap Map<String, String> headers);

    /**
     * Regular slots are given by an int day plus int start and end times, unlike custom slots,
     * which take strings.
     */
    @FormUrlEncoded
    @POST("drivers/{driverId}/agenda_regular_slots")
    Call<RASlot> createRegularAgenda(@Path("driverId") int driverId,
                                     @Field("day") int day,
                                     @Field("start_time") int startTime,
                                     @Field("end_time") int endTime,
                                     @HeaderMap Map<String, String> headers);

    /**
     * Only the start and end times are sent, so the day of an existing regular slot is not part of
     * this request.
     */
    @FormUrlEncoded
    @PUT("drivers/{driverId}/agenda_regular_slots/{slotId}")
    Call<RASlot> editRegularAgenda(@Path("driverId") int driverId,
                                   @Path("slotId") int slotId,
                                   @Field("start_time") int startTime,
                                   @Field("end_time") int endTime,
                                   @HeaderMap Map<String, String> headers);

    /**
     * Deletes a slot of either kind by putting the collection name in the URL: driver 12, slotType
     * "agenda_slots" and slot 7 give DELETE drivers/12/agenda_slots/7. Retrofit URL-encodes path
     * values by default, so a slash inside slotType would not add an extra segment.
     */
    @DELETE("drivers/{driverId}/{slotType}/{slotId}")
    Call<Void> deleteAbstractSlot(@Path("driverId") int driverId, @Path("slotType") String slotType, @Path("slotId") int slotId, @HeaderMap Map<String, String> headers);

    //
    // medallion driver status
    //
    @FormUrlEncoded
    @POST("{saasCompany}/{saasOffice}/drivers/{driverId}/status")
    Call<Void> changeDriverStatus(@Path("saasCompany") String saasCompany, @Path("saasOffice") String saasOffice, @Path("driverId") int driverId,
                                  @Field("status") int status, @Field("lat") float latitude, @Field("long") float longitude,
                                  @HeaderMap Map<String, String> headers);

    //
    // Driver Profile
    //
    @GET("drivers/{driverId}")
    Call<DriverV3> getProfile(@Path("driverId") int driverId,
                              @HeaderMap Map<String, String> headers);

    /**
     * Shares the drivers/{driverId} URL and PATCH verb with changePassword. It sends the profile
     * model as the body instead of form fields and returns the updated DriverV3.
     */
    @PATCH("drivers/{driverId}")
    Call<DriverV3> saveProfile(@Path("driverId") int driverId,
                               @Body SaveProfileRequestModel saveProfileRequestModel,
                               @HeaderMap Map<String, String> headers);

    //
    // zones
    //
    @GET("drivers/{driverId}/zones")
    Call<JsonArray> getZones(@Path("driverId") int driverId,
                             @HeaderMap Map<String, String> headers);

    /**
     * Check-in and check-out return a typed ZoneDto, while getZones returns a raw JsonArray that
     * the caller must parse itself.
     */
    @POST("drivers/{driverId}/zones/{zoneId}/check_in")
    Call<ZoneDto> checkInZone(@Path("driverId") int driverId,
                              @Path("zoneId") int zoneId,
                              @HeaderMap Map<String, String> headers);

    @POST("drivers/{driverId}/zones/{zoneId}/check_out")
    Call<ZoneDto> checkOutZone(@Path("driverId") int driverId,
                               @Path("zoneId") int zoneId,
                               @HeaderMap Map<String, String> headers);

    //
    // quick tip
    //
    @GET("{saasCompany}/{saasOffice}/drivers/{driverId}/statistics")
    Call<StatisticsDto> getStatistics(@Path("saasCompany") String saasCompany,
                                      @Path("saasOffice") String saasOffice,
                                      @Path("driverId") int driverId,
                                      @HeaderMap Map<String, String> headers);

    //
    // reports
    //
    @GET("{saasCompany}/{saasOffice}/drivers/{driverId}/reporting")
    Call<ReportDto> getReporting(@Path("saasCompany") String saasCompany,
                                 @Path("saasOffice") String saasOffice,
                                 @Path("driverId") int driverId,
                                 @Query("date") String date,
                                 @HeaderMap Map<String, String> headers);

    //
    // messages
    //
    @FormUrlEncoded
    @POST("{saasCompany}/{saasOffice}/drivers/{driverId}/feedback")
    Call<Void> sendFeedback(@Path("saasCompany") String saasCompany, @Path("saasOffice") String saasOffice, @Path("driverId") int driverId,
                            @Field("message") String message,
                            @HeaderMap Map<String, String> headers);

    /**
     * Upload photo
     */
    @Multipart
    @POST("drivers/{driverId}/delivery_requests/{rideId}/upload_picture")
    Call<UploadPhotoResponseModel> uploadPhoto(@Path("driverId") int driverId,
                                               @Path("rideId") long rideId,
                                               @Query("picture_type") int pictureType,
                                               @Part MultipartBody.Part photo,
                                               @HeaderMap Map<String, String> headers);

    /**
     * PATCHes package types on a delivery ride. This endpoint takes an int ride id, while
     * uploadPhoto on the same delivery_requests path takes a long.
     */
    @PATCH("drivers/{driverId}/delivery_requests/{rideId}")
    Call<Ride> updatePackageTypes(@Path("driverId") int driverId,
                                  @Path("rideId") int rideId,
                                  @Body UpdatePackagesRequestModel body,
                                  @HeaderMap Map<String, String> headers);

    /**
     * Asks the server for an estimated drop-off date. The four coordinates are primitive doubles
     * and are always sent; ride_date is a string formatted by the caller.
     */
    @GET("drivers/{driverId}/personal_requests/estimate_drop_off_date")
    Call<EstimatedDateResponseModel> getEstimatedDate(@Path("driverId") int driverId,
                                                      @Query("address_pick_up_lat") double pickUpLat,
                                                      @Query("address_pick_up_long") double pickUpLng,
                                                      @Query("address_drop_off_lat") double dropOffLat,
                                                      @Query("address_drop_off_long") double dropOffLng,
                                                      @Query("ride_date") String pickUpDate,
                                                      @HeaderMap Map<String, String> headers);

    /**
     * Creates a personal ride; deletePersonalRide below removes one by its id under the same
     * personal_requests path.
     */
    @POST("drivers/{driverId}/personal_requests")
    Call<Ride> createPersonalRide(@Path("driverId") int driverId,
                                  @Body CreatePersonalRideRequestModel model,
                                  @HeaderMap Map<String, String> headers);

    @DELETE("drivers/{driverId}/personal_requests/{personalRideId}")
    Call<Void> deletePersonalRide(@Path("driverId") int driverId,
                                  @Path("personalRideId") int personalRideId,
                                  @HeaderMap Map<String, String> headers);

    /**
     * Posts the hpp body model for one ride; the response is Void, so only success or failure
     * comes back.
     */
    @POST("drivers/{driverId}/requests/{rideId}/hpp")
    Call<Void> sendHpp(@Path("driverId") int driverId,
                       @Path("rideId") int rideId,
                       @Body SendHppRequestModel body,
                       @HeaderMap Map<String, String> headers);

    // Free Ride

    @POST("{saasCompany}/{saasOffice}/drivers/{driverId}/passenger_requests/free_ride")
    Call<Ride> createFreeRide(@Path("saasCompany") String saasCompany,
                              @Path("saasOffice") String saasOffice,
                              @Path("driverId") int driverId,
                              @Body CenterPointDto centerPointDto,
                              @HeaderMap Map<String, String> headers);

    // Others

    @GET("{saasCompany}/{saasOffice}/drivers/{driverId}/others")
    Call<ArrayList<DriverLocationPoint>> getDrivers(@Path("saasCompany") String saasCompany,
                                                    @Path("saasOffice") String saasOffice,
                                                    @Path("driverId") int driverId,
                                                    @HeaderMap Map<String, String> headers);

}
