/*
 * Retrofit interface for the driver-facing REST endpoints: profile, ride requests and jobs,
 * quotes, proposals, zones, payments, statistics and flights. Most paths start with
 * drivers/{driverId}, and some are prefixed with saas company and office path segments. Several
 * methods share one URL and differ only in body or field set, so the payload tells the server
 * which operation is meant. Each method returns a Call the caller must execute or enqueue; Void
 * calls discard the response body.
 */
package com.evladex.driver.api;

import com.evladex.chauffeur.model.DriverLocationPoint;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.SaveProfileRequestModel;
import com.evladex.chauffeur.model.UpdateArrivalRequestModel;
import com.evladex.driver.api.dto.CenterPointDto;
import com.evladex.driver.api.dto.DriverActivity;
import com.evladex.driver.api.dto.EstimatedDropOffDateDto;
import com.evladex.driver.api.dto.Flight;
import com.evladex.driver.api.dto.LiveProposalDto;
import com.evladex.driver.api.dto.PersonalRideDto;
import com.evladex.driver.api.dto.PollStatusResponseDto;
import com.evladex.driver.api.dto.ResetPasswordBody;
import com.evladex.driver.api.dto.SendHppDto;
import com.evladex.driver.api.dto.StatisticsDto;
import com.evladex.driver.api.dto.SurgePriceZoneDto;
import com.evladex.driver.api.dto.UpdateAddressesDto;
import com.evladex.driver.api.dto.UpdateAddressesResponseDto;
import com.evladex.driver.api.dto.UpdateClusterPriceDto;
import com.evladex.driver.api.dto.UpdatePriceDto;
import com.evladex.driver.api.dto.ZoneDto;
import com.evladex.driver.data.models.SaasOfficeDetails;
import com.evladex.driver.data.models.SendCommentBody;
import com.evladex.driver.data.models.SendInvoiceBody;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DriverApi {


    /**
     * Same URL as saveProfile, changePassword and updatePassword; this is the only GET on it.
     */
    @GET("drivers/{driverId}")
    Call<DriverV3> getProfile(@Path("driverId") long driverId);

    /**
     * Updating driver info for v3
     */
    @PATCH("drivers/{driverId}")
    Call<DriverV3> saveProfile(@Path("driverId") long driverId, @Body SaveProfileRequestModel driver);

    /**
     * Targets passenger_requests and returns a Ride, unlike the overload below on requests; Java
     * chooses between them by the body's type.
     */
    @SuppressWarnings("unused")
    @PATCH("drivers/{driverId}/passenger_requests/{requestId}")
    Call<Ride> updateAddressesRequest(@Path("driverId") long driverId,
                                      @Path("requestId") long activeRequestId,
                                      @Body UpdateArrivalRequestModel updateArrivalRequestModel);

    /**
     * Shares its PATCH URL with updatePriceRequest and the requests overload of
     * updateAddressesRequest; only the JSON body differs, and the response is returned as an
     * unparsed ResponseBody.
     */
    @SuppressWarnings("unused")
    @PATCH("drivers/{driverId}/requests/{requestId}")
    Call<ResponseBody> updateClusterPriceRequest(@Path("driverId") long driverId,
                                                 @Path("requestId") long activeRequestId,
                                                 @Body UpdateClusterPriceDto updatePriceDto);

    @SuppressWarnings("unused")
    @PATCH("drivers/{driverId}/requests/{requestId}")
    Call<ResponseBody> updatePriceRequest(@Path("driverId") long driverId,
                                          @Path("requestId") long activeRequestId,
                                          @Body UpdatePriceDto updatePriceDto);

    /**
     * Same URL as the two price updates, but its response is parsed into
     * UpdateAddressesResponseDto.
     */
    @PATCH("drivers/{driverId}/requests/{requestId}")
    Call<UpdateAddressesResponseDto> updateAddressesRequest(@Path("driverId") long driverId,
                                                            @Path("requestId") long rideId,
                                                            @Body UpdateAddressesDto activeRequestAddressesDto);


    /**
     * Send message in AgrBooking
     *
     * @param message         - message which driver sends
     */
    @POST("drivers/{driverId}/requests/{requestId}/message")
    Call<ResponseBody> sendMessage(@Path("driverId") long driverId, @Path("requestId") long activeRequestId, @Body SendCommentBody message);

    /**
     * NOTE: differs from {@link #sendMessage}: the text is sent as a form field
     */
    @FormUrlEncoded
    @POST("drivers/{driverId}/requests/{requestId}/message")
    Call<ResponseBody> sendComment(@Path("driverId") long driverId, @Path("requestId") long activeRequestId, @Field("text") String message);

    /**
     * Send invoice to client
     *
     * @param sendInvoiceBody  - information about payer email and status of sending emails copy for office
     */
    @POST("drivers/{driverId}/requests/{requestId}/bill")
    Call<ResponseBody> sendInvoice(@Path("driverId") long driverId, @Path("requestId") long activeRequestId, @Body SendInvoiceBody sendInvoiceBody);

    /**
     * confirm price of booking
     */
    @POST("drivers/{driverId}/quotes/{quoteId}/validate")
    Call<Void> confirmRequestPrice(@Path("driverId") long driverId, @Path("quoteId") long requestId);

    /**
     * request status updating
     *
     * @return one of many status of request processing
     */
    @GET("drivers/{driverId}/quotes/{quoteId}/validation_status")
    Call<PollStatusResponseDto> pollRequest(@Path("driverId") long driverId, @Path("quoteId") long batchId);


    /**
     * Company and office names are URL path segments, which Retrofit percent-encodes before
     * sending.
     */
    @GET("{saasCompany}/{saasOffice}/drivers/{driverId}/others")
    Call<List<DriverLocationPoint>> getDrivers(@Path("saasCompany") String saasCompany, @Path("saasOffice") String saasOffice, @Path("driverId") long driverId);

    /**
     * start and end are plain strings, so the caller decides their date format.
     */
    @GET("{saasCompany}/{saasOffice}/drivers/{driverId}/statistics")
    Call<StatisticsDto> getStatistics(@Path("saasCompany") String saasCompany, @Path("saasOffice") String saasOffice, @Path("driverId") long driverId, @Query("start") String start, @Query("end") String end);

    /**
     * actionType becomes a URL segment, so the action name selects the endpoint.
     */
    @PATCH("drivers/{driverId}/ride_proposals/{propositionId}/{actionType}")
    Call<Void> actionToProposal(@Path("driverId") long driverId, @Path("propositionId") long proposalId, @Path("actionType") String actionType);

    /**
     * name goes in the query string, while datetime and message go in the form body. Retrofit
     * skips null form fields, so a null cancellationReason sends no message field. The DateTime is
     * written with its toString, which is ISO-8601 text for Joda.
     */
    @FormUrlEncoded
    @POST("drivers/{driverId}/requests/{requestId}/actions")
    Call<DriverActivity> actionToRequest(@Path("driverId") long driverId,
                                         @Path("requestId") long rideId,
                                         @Query("name") String rideAction,
                                         @Field("datetime") DateTime dateTime,
                                         @Field("message") String cancellationReason);

    /**
     * Adds delay_fee_confirmed and force_action as strings whose text the caller chooses; null
     * ones are left out of the form.
     */
    @FormUrlEncoded
    @POST("drivers/{driverId}/requests/{requestId}/actions")
    Call<DriverActivity> actionToRequest(@Path("driverId") long driverId,
                                         @Path("requestId") long rideId,
                                         @Query("name") String rideAction,
                                         @Field("datetime") DateTime dateTime,
                                         @Field("message") String cancellationReason,
                                         @Field("delay_fee_confirmed") String waitingFeeApproved,
                                         @Field("force_action") String forceAction);

    /**
     * Same query and form fields as the longer actionToRequest, posted to a job instead of a
     * request.
     */
    @FormUrlEncoded
    @POST("drivers/{driverId}/jobs/{jobId}/actions")
    Call<DriverActivity> actionToJob(@Path("driverId") long driverId,
                                     @Path("jobId") long jobId,
                                     @Query("name") String rideAction,
                                     @Field("datetime") DateTime dateTime,
                                     @Field("message") String cancellationReason,
                                     @Field("delay_fee_confirmed") String waitingFeeApproved,
                                     @Field("force_action") String forceAction);

    /**
     * The new ride is sent as a JSON PersonalRideDto and returned as a Ride.
     */
    @POST("drivers/{driverId}/personal_requests")
    Call<Ride> createPersonalRide(@Path("driverId") long driverId, @Body PersonalRideDto request);


    /**
     * Coordinates go as decimal query values; ride_date is a preformatted string.
     */
    @GET("drivers/{driverId}/personal_requests/estimate_drop_off_date")
    Call<EstimatedDropOffDateDto> getEstimatedDropOffDate(@Path("driverId") long driverId,
                                                          @Query("address_pick_up_lat") double pickUpLat,
                                                          @Query("address_pick_up_long") double pickUpLong,
                                                          @Query("address_drop_off_lat") double dropOffLat,
                                                          @Query("address_drop_off_long") double dropOffLong,
                                                          @Query("ride_date") String pickUpDate);

    /**
     * @param driverId    id of driver
     * @param oldPassword old password before changing
     * @param newPassword new password after changing
     */
    @FormUrlEncoded
    @PATCH("drivers/{driverId}")
    Call<DriverV3> changePassword(@Path("driverId") long driverId, @Field("password_old") String oldPassword, @Field("password") String newPassword);

    /**
     * Fetches a single ride proposal by id; the same id is used as the path segment in
     * actionToProposal.
     */
    @GET("drivers/{driverId}/ride_proposals/{propositionId}")
    Call<LiveProposalDto> getLiveProposal(@Path("driverId") long driverId, @Path("propositionId") long rideProposalId);


    /**
     * Same PATCH and field names as changePassword, but the parameters come in the opposite order
     * (new password first), the driver id is an int, and the raw body is returned.
     */
    @FormUrlEncoded
    @PATCH("drivers/{driverId}")
    Call<ResponseBody> updatePassword(@Path("driverId") int driverId, @Field("password") String password, @Field("password_old") String oldPassword);

    /**
     * The arguments map to flight_number, flight_code and flight_arrival_date.
     */
    @GET("{saasCompany}/flights")
    Call<Flight> getFlight(@Path("saasCompany") String saasCompany,
                           @Query("flight_number") String flightNumber,
                           @Query("flight_code") String flightCode, @Query("flight_arrival_date") String flightArrivalDate);


    /**
     * get Saas Office details
     */
    @GET("{saasCompany}/{saasOffice}/drivers/{driverId}/saas_office")
    Call<SaasOfficeDetails> getSaasOffice(@Path("driverId") long driverId, @Path("saasCompany") String saasCompany, @Path("saasOffice") String saasOffice);


    /**
     * Returns every zone listed for the driver; check-in and check-out act on one zone id from it.
     */
    @GET("drivers/{driverId}/zones")
    Call<List<ZoneDto>> getZones(@Path("driverId") long driverId);

    /**
     * vehicle_type_id is a primitive, so it is always sent.
     */
    @GET("drivers/{driverId}/surge_zones")
    Call<List<SurgePriceZoneDto>> getActiveSurgeZones(@Path("driverId") long driverId, @Query("vehicle_type_id") int vehicleTypeId );

    /**
     * Reads the driver's current activity, the same type that the action endpoints return.
     */
    @GET("drivers/{driverId}/activity")
    Call<DriverActivity> getActivity(@Path("driverId") long driverId);

    /**
     * Check-in and check-out take no body and each returns a ZoneDto.
     */
    @POST("drivers/{driverId}/zones/{zoneId}/check_in")
    Call<ZoneDto> checkInZone(@Path("driverId") long driverId, @Path("zoneId") long zoneId);

    @POST("drivers/{driverId}/zones/{zoneId}/check_out")
    Call<ZoneDto> checkOutZone(@Path("driverId") long driverId, @Path("zoneId") long zoneId);

    @Multipart
    @POST("drivers/{driverId}/delivery_requests/{requestId}/upload_picture")
    Call<ResponseBody> uploadPicture(@Path("driverId") long driverId, @Path("requestId") long requestId, @Query("picture_type") int pictureType, @Part MultipartBody.Part file);

    @POST("drivers/{driverId}/requests/{requestId}/hpp")
    Call<ResponseBody> webPayment(@Path("driverId") long driverId, @Path("requestId") long requestId, @Body SendHppDto completeDto);

    /**
     * Sends no body; the two path ids are the whole request.
     */
    @POST("drivers/{driverId}/requests/{requestId}/pay_in_cash")
    Call<ResponseBody> cashPayment(@Path("driverId") long driverId, @Path("requestId") long requestId);

    /**
     * This is an endpoint which is used for free ride
     * @param saasCompany  Saas company name
     * @param saasOffice   Saas office name
     * @param driverId   driver id which starts free ride
     * @param centerPointDto where driver starts ride
     * @return booking
     */
    @POST("{saasCompany}/{saasOffice}/drivers/{driverId}/passenger_requests/free_ride")
    Call<Ride> createFreeRide(@Path("saasCompany") String saasCompany,
                              @Path("saasOffice") String saasOffice,
                              @Path("driverId") long driverId,
                              @Body CenterPointDto centerPointDto);

    /**
     * Declared as Call<String>, so the Gson converter decodes the response as a JSON string value.
     */
    @POST("drivers/reset_password")
    Call<String> resetPassword(@Body ResetPasswordBody resetPasswordBody);


}
