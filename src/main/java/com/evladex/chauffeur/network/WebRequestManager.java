/*
 * Gives screens one call per backend operation and returns each result to them with a tag naming
 * that operation. Every public method records its operation in chosenMethod, builds a request
 * object from the network.methods package with this manager as its response listener, and calls
 * execute(). The request later reports through onResponseSuccessfull or onResponseFailed. These
 * pass the result on to the RequestResponseCallback given at construction, along with whatever
 * chosenMethod holds at that moment. Because chosenMethod is one field that each call overwrites,
 * the tag always names the operation most recently started on this instance.
 */
package com.evladex.chauffeur.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.fragments.slideoutmenu.AbstractAgendaFragment;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.CreatePersonalRideRequestModel;
import com.evladex.chauffeur.model.OrderPackageType;
import com.evladex.chauffeur.model.SaveProfileRequestModel;
import com.evladex.chauffeur.model.agenda.custom.CASlot;
import com.evladex.chauffeur.model.agenda.regular.RASlot;
import com.evladex.chauffeur.network.methods.ActionToRideRequest;
import com.evladex.chauffeur.network.methods.AuthenticateRequest;
import com.evladex.chauffeur.network.methods.AuthenticateWithUserTokenRequest;
import com.evladex.chauffeur.network.methods.ChangeDriverStatusRequest;
import com.evladex.chauffeur.network.methods.ChangePasswordRequest;
import com.evladex.chauffeur.network.methods.CheckInRequest;
import com.evladex.chauffeur.network.methods.CheckOutRequest;
import com.evladex.chauffeur.network.methods.ConfirmAgendaRequest;
import com.evladex.chauffeur.network.methods.CreateCASlotRequest;
import com.evladex.chauffeur.network.methods.CreateFreeRideRequest;
import com.evladex.chauffeur.network.methods.CreatePersonalRideRequest;
import com.evladex.chauffeur.network.methods.CreateRASlotRequest;
import com.evladex.chauffeur.network.methods.DeleteAbstractSlotRequest;
import com.evladex.chauffeur.network.methods.DeletePersonalRideRequest;
import com.evladex.chauffeur.network.methods.DriverTestActionRequest;
import com.evladex.chauffeur.network.methods.EditCASlotRequest;
import com.evladex.chauffeur.network.methods.EditRASlotRequest;
import com.evladex.chauffeur.network.methods.GetCustomAgendaRequest;
import com.evladex.chauffeur.network.methods.GetDriversRequest;
import com.evladex.chauffeur.network.methods.GetEstimatedDateRequest;
import com.evladex.chauffeur.network.methods.GetFakeRideRequest;
import com.evladex.chauffeur.network.methods.GetFlightRequest;
import com.evladex.chauffeur.network.methods.GetProfileRequest;
import com.evladex.chauffeur.network.methods.GetRegularAgendaRequest;
import com.evladex.chauffeur.network.methods.GetReportRequest;
import com.evladex.chauffeur.network.methods.GetRideRequest;
import com.evladex.chauffeur.network.methods.GetRidesRequest;
import com.evladex.chauffeur.network.methods.GetZonesRequest;
import com.evladex.chauffeur.network.methods.LongPollingRequest;
import com.evladex.chauffeur.network.methods.PayCashRequest;
import com.evladex.chauffeur.network.methods.PayFreeRideRequest;
import com.evladex.chauffeur.network.methods.PollNotificationsRequest;
import com.evladex.chauffeur.network.methods.PollStatusRequest;
import com.evladex.chauffeur.network.methods.PushRegisterDeviceRequest;
import com.evladex.chauffeur.network.methods.ResetPasswordRequest;
import com.evladex.chauffeur.network.methods.SaveProfileRequest;
import com.evladex.chauffeur.network.methods.SendBillRequest;
import com.evladex.chauffeur.network.methods.SendFeedbackRequest;
import com.evladex.chauffeur.network.methods.SendHppRequest;
import com.evladex.chauffeur.network.methods.SendRideMessageRequest;
import com.evladex.chauffeur.network.methods.UpdateArrivalRequest;
import com.evladex.chauffeur.network.methods.UpdatePackagesTypesRequest;
import com.evladex.chauffeur.network.methods.UpdatePriceRequest;
import com.evladex.chauffeur.network.methods.UploadPhotoRequest;
import com.evladex.driver.api.dto.CenterPointDto;
import com.evladex.driver.api.dto.UpdateAddressesDto;
import com.evladex.driver.api.dto.UpdatePriceDto;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;

public class WebRequestManager implements RequestResponseListener {

	@SuppressWarnings("unused")
	public enum Method {

		/**
		 * Each constant carries an explicit integer code that getValue returns, separate from its
		 * ordinal: SAVE_PROFILE is at ordinal 6 but returns 7, and GET_ZONES is at ordinal 7 but
		 * returns 9. The codes have gaps, so a code cannot be used as an index into values().
		 */
		STATISTICS(0), REPORT(1), MEETING_POINTS(2), FLIGHT(3), ESTIMATE_DATE(4), PERSONAL_RIDE(5), SAVE_PROFILE(
				7), GET_ZONES(9), CHECKOUT_ZONE(10), CHECKIN_ZONE(11), CHANGE_PASSWORD(12), GET_RIDES(13), GET_REGULAR_AGENDA(
				14), GET_CUSTOM_AGENDA(15), DELETE_SLOT(16), EDIT_CASLOT(17), CREATE_CASLOT(18), EDIT_RASLOT(
				19), CREATE_RASLOT(20), LOST_PASSWORD(21), LOGIN(22), GET_REQUEST(23), CONTACT_US(24), CONFIRM_AGENDA(25), DELETE_RIDE(
				26), GET_RIDE(27), PAY_CASH(28), SEND_BILL(29), SEND_HPP(30), DRIVER_STATE(31), RIDE_ACTION(32), RIDE_MESSAGE(
				33), FREE_RIDE(34), PAY_FREE_RIDE(35), POLL_REQUEST(36), SEND_SIGNATURE(37), PUSH_REGISTER_DEVICE(39), LONG_POLLING(
				40), POLL_NOTIFICATIONS(41), SET_RIDE_PRICE(42), GET_PROFILE_FROM_MIGRATION(
				43), AUTHENTICATE_WITH_USER_TOKEN(44), MODIFY_PACKAGES(45), UPDATE_PASSENGER_PRICE(46), UPDATE_PASSENGER_ARRIVAL(47), GET_DRIVERS(48), CREATE_FREE_RIDE(
				49), UPLOAD_PHOTO(50), GET_FAKE_RIDE(97), DRIVER_TEST_ACTION(98),
		/**
		 * Used by the response handlers as the tag when chosenMethod is still null.
		 */
		DEFAULT(99);

		private int intValue;


		Method(int value) {
			this.intValue = value;
		}

		public int getValue()
		{
			return intValue;
		}

	}

	/**
	 * Passed to every request object this manager builds.
	 */
	Context mContext;
	/**
	 * Receives every result; it may be null, and then responses are dropped without notice.
	 */
	RequestResponseCallback mListener;
	AppPreferences prefs;
	/**
	 * Set by each public call just before its request starts, and read back when any response
	 * arrives. It is never reset to null, so a response that comes without a new call still
	 * reports the last tag.
	 */
	Method chosenMethod; // service-call method

	public WebRequestManager(Context context, RequestResponseCallback listener) {
		this.mContext = context;
		this.mListener = listener;
		this.prefs = new AppPreferences(context);
	}

	public void rideMessage(final String message, final int id) {
		chosenMethod = Method.RIDE_MESSAGE;
		// Requests get this manager rather than mListener as their listener, so every response
		// passes through the tagging handlers at the end of the class.
		new SendRideMessageRequest(mContext, this, chosenMethod, message, id).execute();
	}

	public void pushRegisterDevice(final String deviceToken) {
		chosenMethod = Method.PUSH_REGISTER_DEVICE;
		// WebRequestManager.this and this name the same instance here, because these methods are
		// not inside an inner class.
		new PushRegisterDeviceRequest(mContext, WebRequestManager.this, chosenMethod, deviceToken).execute();
	}

	public void feedback(final String message) {
		chosenMethod = Method.CONTACT_US;
		new SendFeedbackRequest(mContext, WebRequestManager.this, chosenMethod, message).execute();
	}

	/**
	 * Delegates with report set to null.
	 */
	public void getRequest(int action, int rideId, String driverId, String message) {
		getRequest(action, rideId, driverId, message, null);
	}

	public void getRequest(int action, int rideId, String driverId, String message, Boolean report) {
		chosenMethod = Method.GET_REQUEST;
		// Uses the five-argument ActionToRideRequest form, which carries the action, ride id and
		// message and takes no Method, so the GET_REQUEST tag comes only from chosenMethod.
		new ActionToRideRequest(mContext, this, action, rideId, message).execute();
	}

	public void rideAction(final int action, final int rideId, String cancelMessage, final String currentLocationJson, String message) {
		// Defaults offline to false before reaching the full form.
		rideAction(action, rideId, cancelMessage, currentLocationJson, false, message);
	}

	public void rideAction(final int action, final int rideId, String cancelMessage, final String currentLocationJson, boolean offline, String message) {
		// Defaults report to null.
		rideAction(action, rideId, cancelMessage, currentLocationJson, offline, message, null);
	}

	/**
	 * The location JSON, offline flag and report arguments are not forwarded; only the ride id,
	 * status, cancel message and message go out.
	 */
	public void rideAction(final int action, final int rideId, String cancelMessage, final String currentLocationJson, boolean offline, String message, Boolean report) {
		chosenMethod = Method.RIDE_ACTION;
		new ActionToRideRequest(mContext, this, action, rideId, cancelMessage, message).execute();
	}

	public void login(String username, String password) {
		chosenMethod = Method.LOGIN;
		// AuthenticateRequest gets no Method argument, so the LOGIN tag on its callback depends
		// entirely on chosenMethod set just above.
		new AuthenticateRequest(mContext, WebRequestManager.this, username, password).execute();
	}

	public void authenticateUserToken() {
		chosenMethod = Method.AUTHENTICATE_WITH_USER_TOKEN;
		new AuthenticateWithUserTokenRequest(mContext, WebRequestManager.this, chosenMethod).execute();
	}

	public void lostPassword(String email) {
		chosenMethod = Method.LOST_PASSWORD;
		new ResetPasswordRequest(mContext, WebRequestManager.this, chosenMethod, email).execute();
	}

	/**
	 * getReport(date) runs with isSilent false and getReportSilent with true; both end in the
	 * three-argument form below.
	 */
	public void getReport(final Date date) {
		getReport(date, false);
	}

	public void getReportSilent(final Date date) {
		getReport(date, true);
	}

	public void getReport(final Date date, boolean isSilent) {
		chosenMethod = Method.REPORT;
		new GetReportRequest(mContext, WebRequestManager.this, chosenMethod, date, isSilent).execute();
	}

	public void getFlight(String flightNumber, String airline, String date) {
		chosenMethod = Method.FLIGHT;
		new GetFlightRequest(mContext, WebRequestManager.this, chosenMethod,
				flightNumber, airline, date).execute();
	}

	public void estimateDate(LatLng startPoint, LatLng endPoint, Date timeStamp) {
		chosenMethod = Method.ESTIMATE_DATE;
		new GetEstimatedDateRequest(mContext, WebRequestManager.this, chosenMethod,
				startPoint, endPoint, timeStamp).execute();
	}

	public void createPersonalRide(CreatePersonalRideRequestModel requestModel) {
		chosenMethod = Method.PERSONAL_RIDE;
		new CreatePersonalRideRequest(mContext, WebRequestManager.this, chosenMethod, requestModel).execute();
	}

	public void createFreeRide(CenterPointDto parameters) {
		chosenMethod = Method.CREATE_FREE_RIDE;
		new CreateFreeRideRequest(mContext, WebRequestManager.this, chosenMethod, parameters).execute();
	}

	public void payFreeRide(int rideId, boolean debt) {
		chosenMethod = Method.PAY_FREE_RIDE;
		new PayFreeRideRequest(mContext, WebRequestManager.this, chosenMethod, rideId, debt).execute();
	}

	public void pollRequestSilent(int rideId, boolean includeToStart) {
		chosenMethod = Method.POLL_REQUEST;
		// Always passes true as the final argument, matching the Silent suffix; this class has no
		// non-silent form of this call.
		new PollStatusRequest(mContext, WebRequestManager.this, chosenMethod, rideId, includeToStart, true).execute();
	}

	public void pollNotifications(boolean cancelable) {
		// Defaults silent to false.
		pollNotifications(cancelable, false);
	}

	public void pollNotifications(boolean cancelable, boolean silent) {
		chosenMethod = Method.POLL_NOTIFICATIONS;
		new PollNotificationsRequest(mContext, WebRequestManager.this, chosenMethod, cancelable, silent).execute();
	}


	public void modifyPackages(int rideId, ArrayList<OrderPackageType> packageTypes) {
		chosenMethod = Method.MODIFY_PACKAGES;
		new UpdatePackagesTypesRequest(mContext, WebRequestManager.this, chosenMethod, rideId, packageTypes).execute();
	}

	/**
	 * Takes the ride id as a long, while rideAction, getRide and deleteRidePerso take an int.
	 */
	public void updatePassengerPrice(long rideId, UpdatePriceDto updatePriceDto) {
		chosenMethod = Method.UPDATE_PASSENGER_PRICE;
		new UpdatePriceRequest(mContext, WebRequestManager.this, chosenMethod, rideId, updatePriceDto).execute();
	}

	public void updatePassengerArrival(long rideId, UpdateAddressesDto addressesDto, boolean notify) {
		chosenMethod = Method.UPDATE_PASSENGER_ARRIVAL;
		new UpdateArrivalRequest(mContext, WebRequestManager.this, chosenMethod, rideId, addressesDto, notify).execute();
	}

	public void getDrivers() {
		chosenMethod = Method.GET_DRIVERS;
		new GetDriversRequest(mContext, WebRequestManager.this, chosenMethod, false).execute();
	}

	public void getProfileSilent(String token) {
		getProfile(token, true);
	}

	public void getProfile() {
		getProfile(null, false);
	}

	public void getProfile(String token) {
		getProfile(token, false);
	}

	/**
	 * All three public getProfile forms end here. getProfile() sends a null token, while
	 * getProfile(token) and getProfileSilent(token) differ only in the silent flag.
	 */
	private void getProfile(String token, boolean silent) {
		// Every profile load is reported under this one tag, whichever public form started it.
		chosenMethod = Method.GET_PROFILE_FROM_MIGRATION;
		new GetProfileRequest(mContext, WebRequestManager.this, chosenMethod, token, silent).execute();
	}

	public void saveProfile(SaveProfileRequestModel parameters) {
		chosenMethod = Method.SAVE_PROFILE;
		new SaveProfileRequest(mContext, WebRequestManager.this, chosenMethod, parameters).execute();
	}

	public void uploadPhoto(long rideId, Bitmap image, int uploadRequestCode) {
		chosenMethod = Method.UPLOAD_PHOTO;
		new UploadPhotoRequest(mContext, this, chosenMethod, rideId, image, uploadRequestCode).execute();
	}

	/**
	 * getZones() and getZonesSilent() differ only in the silent flag they pass to the private
	 * worker.
	 */
	public void getZones() {
		getZones(false);
	}

	public void getZonesSilent() {
		getZones(true);
	}

	// worker
	private void getZones(boolean silent) {
		chosenMethod = Method.GET_ZONES;
		new GetZonesRequest(mContext, WebRequestManager.this, chosenMethod, silent).execute();
	}


	public void checkOutZone(int zoneId) {
		chosenMethod = Method.CHECKOUT_ZONE;
		new CheckOutRequest(mContext, this, chosenMethod, zoneId).execute();
	}

	public void checkInZone(int zoneId) {
		chosenMethod = Method.CHECKIN_ZONE;
		new CheckInRequest(mContext, this, chosenMethod, zoneId).execute();
	}

	public void changePassword(String oldPassword, String newPassword) {
		chosenMethod = Method.CHANGE_PASSWORD;
		new ChangePasswordRequest(mContext, this, chosenMethod, oldPassword, newPassword).execute();
	}


	/**
	 * getRides() and getRidesSilent() both use R.string.loading_message as the message id. Only
	 * getRides(int) lets a caller pick another id, and it never runs silently.
	 */
	public void getRides() {
		getRides(R.string.loading_message);
	}

	public void getRidesSilent() {
		getRides(R.string.loading_message, true);
	}

	public void getRides(int msgId) {
		getRides(msgId, false);
	}

	// worker
	private void getRides(int msgId, boolean silent) {
		chosenMethod = Method.GET_RIDES;
		new GetRidesRequest(mContext, this, chosenMethod, msgId, silent).execute();
	}

	public void getRegularAgenda() {
		getRegularAgenda(false);
	}

	public void getRegularAgendaSilent() {
		getRegularAgenda(true);
	}

	// worker
	private void getRegularAgenda(boolean silent) {
		chosenMethod = Method.GET_REGULAR_AGENDA;
		new GetRegularAgendaRequest(mContext, this, chosenMethod, silent).execute();
	}

	public void getCustomAgenda() {
		getCustomAgenda(false);
	}

	public void getCustomAgendaSilent() {
		getCustomAgenda(true);
	}

	// worker
	private void getCustomAgenda(boolean silent) {
		chosenMethod = Method.GET_CUSTOM_AGENDA;
		new GetCustomAgendaRequest(mContext, this, chosenMethod, silent).execute();
	}

	/**
	 * Regular and custom slots share the DELETE_SLOT tag; only slotType, passed on to the request,
	 * tells them apart.
	 */
	public void deleteSlot(AbstractAgendaFragment.SlotType slotType, int slotId) {
		chosenMethod = Method.DELETE_SLOT;
		new DeleteAbstractSlotRequest(mContext, this, chosenMethod, slotType, slotId).execute();
	}

	public void editRASlot(RASlot slot) {
		chosenMethod = Method.EDIT_RASLOT;
		new EditRASlotRequest(mContext, this, chosenMethod, slot).execute();
	}

	public void editCASlot(CASlot slot) {
		chosenMethod = Method.EDIT_CASLOT;
		new EditCASlotRequest(mContext, this, chosenMethod, slot).execute();
	}

	public void createRASlot(RASlot slot) {
		chosenMethod = Method.CREATE_RASLOT;
		new CreateRASlotRequest(mContext, this, chosenMethod, slot).execute();
	}

	public void createCASlot(CASlot slot) {
		chosenMethod = Method.CREATE_CASLOT;
		new CreateCASlotRequest(mContext, this, chosenMethod, slot).execute();
	}

	public void confirmAgenda() {
		chosenMethod = Method.CONFIRM_AGENDA;
		new ConfirmAgendaRequest(mContext, this, chosenMethod).execute();
	}

	public void deleteRidePerso(int rideId) {
		chosenMethod = Method.DELETE_RIDE;
		new DeletePersonalRideRequest(mContext, this, chosenMethod, rideId).execute();
	}


	public void getRide(int rideId) {
		// Defaults viewCode to 0.
		getRide(rideId, 0);
	}

	public void getRide(int rideId, int viewCode) {
		chosenMethod = Method.GET_RIDE;
		// The request takes viewCode before rideId, the reverse of this method's order; both are
		// ints, so swapping them would still compile.
		new GetRideRequest(mContext, this, chosenMethod, viewCode, rideId).execute();
	}

	/**
	 * Both long-polling forms report LONG_POLLING; this one sends no location or traveled distance.
	 */
	public void longPolling(int state) {
		chosenMethod = Method.LONG_POLLING;
		new LongPollingRequest(mContext, this, chosenMethod, state).execute();
	}

	public void longPolling(Location location, int state, float traveledDistance) {
		chosenMethod = Method.LONG_POLLING;
		new LongPollingRequest(mContext, this, chosenMethod, location, state, traveledDistance).execute();
	}


	public void payCash(final int orderId) {
		chosenMethod = Method.PAY_CASH;
		new PayCashRequest(mContext, this, chosenMethod, orderId).execute();
	}

	public void sendBill(final int orderId, final String email) {
		chosenMethod = Method.SEND_BILL;
		new SendBillRequest(mContext, this, chosenMethod, orderId, email).execute();
	}

	public void sendHpp(final int orderId, final String email) {
		chosenMethod = Method.SEND_HPP;
		new SendHppRequest(mContext, this, chosenMethod, orderId, email).execute();
	}

	public void changeDriverState(final int state, float lat, float lng) {
		chosenMethod = Method.DRIVER_STATE;
		new ChangeDriverStatusRequest(mContext, this, chosenMethod, state, lat, lng).execute();
	}

	public void driverTestAction(final String phoneNumber) {
		chosenMethod = Method.DRIVER_TEST_ACTION;
		new DriverTestActionRequest(mContext, this, chosenMethod, phoneNumber).execute();
	}

	public void getFakeRide(String test, boolean paid) {
		chosenMethod = Method.GET_FAKE_RIDE;
		new GetFakeRideRequest(mContext, this, chosenMethod, test, paid).execute();
	}


	// ********** Callback implementation

	public interface RequestResponseCallback {
		/**
		 * obj carries any extra values the request passed to onResponseSuccessfull.
		 */
		void successfulDataResponseCallback(Object response, Method method, Object... obj);

		/**
		 * Failures carry no extra values, only the response object and the tag.
		 */
		void failedDataResponseCallback(Object response, Method method);
	}

	@Override
	public void onResponseSuccessfull(Object response, Object... obj) {
		// The fallback is stored in the field, so the listener never gets a null Method and later
		// responses keep DEFAULT until a new call sets a tag.
		if (chosenMethod == null) {
			chosenMethod = Method.DEFAULT;
		}
		if (this.mListener != null) {
			// obj is passed on as the same array, so the listener's varargs see the request's
			// extra values one for one rather than wrapped in another array.
			this.mListener.successfulDataResponseCallback(response, chosenMethod,
					obj);
		}
	}

	@Override
	public void onResponseFailed(Object response) {
		if (chosenMethod == null) {
			chosenMethod = Method.DEFAULT;
		}
		if (this.mListener != null) {
			this.mListener.failedDataResponseCallback(response, chosenMethod);
		}
	}


}
