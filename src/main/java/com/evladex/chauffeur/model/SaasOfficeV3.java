/*
 * Office settings read from JSON, with keys matching field names except driver_batch_api_keys and
 * show_job_list, which SerializedName maps to camel-case fields.
 */
package com.evladex.chauffeur.model;

import com.evladex.driver.api.dto.CenterPointDto;
import com.evladex.driver.api.dto.DriverBatchApiKeys;
import com.google.gson.annotations.SerializedName;

public class SaasOfficeV3 {

    public String name;
    public int id;
    public int ride_reminder_frequency;
    @SerializedName("driver_batch_api_keys")
    public DriverBatchApiKeys driverBatchApiKeys;
    public CenterPointDto center;
    public Double radius;
    public String meeting_points_url;
    public String driver_faq_url;
    public String phone_number;
    /**
     * Boxed, unlike ride_reminder_frequency, so a missing value reads as null rather than zero.
     */
    public Integer break_reminder_frequency;
    public int long_polling_reference_timeout;
    public boolean chat_enabled;
    public boolean allow_modificable_rides;
    public boolean driver_can_have_agenda;
    public boolean driver_can_create_personal_ride;
    @SerializedName("show_job_list")
    public boolean showJobsList;
}
