/*
 * Realm record of a company's settings, with snake_case public fields each mirrored by a getter
 * and setter that only read or write that field. Values are held as received: timestamps and some
 * numeric-looking values stay strings, and no accessor validates, converts or derives anything.
 * Unset int fields read as 0 and unset booleans as false.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

public class CompanieRealm extends RealmObject {
    /**
     * An id that was never set reads as 0, which can't be told apart from a stored id of 0.
     */
    public int id;
    public String name;
    public String payment_type;
    /**
     * created_at and updated_at are raw strings; nothing here parses them, so callers must parse
     * before comparing or ordering dates.
     */
    public String created_at;
    public String updated_at;
    /**
     * The company-related ids below are ints and likewise read as 0 when unset.
     */
    public int customer_chief_id;
    public int payment_period_type;
    public int saas_company_id;
    public String email_extension;
    /**
     * An int, so only whole percentages fit: a value such as 12.5 can't be stored here.
     */
    public int company_fees_percentage;
    /**
     * Unlike the other ids in this class, this one is a String, so it may be null when unset.
     */
    public String invoice_payment_mean_id;
    public String company_address;
    public String company_siren;
    public boolean receive_email;
    public int shared_commission_percentage;
    /**
     * Held as a String while the other percentages are ints, so callers must parse it before doing
     * arithmetic.
     */
    public String markup_and_shared_commission_vat_percentage;
    /**
     * The boolean flags below read as false until set, and their getters use the is prefix.
     */
    public boolean company_fees_in_ride;
    public boolean cost_center_compulsory;
    public boolean enable_send_invoice;
    /**
     * A ready-made display string kept as stored; it is not rebuilt from company_fees_percentage
     * when that field changes.
     */
    public String company_fees_display_string;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getCustomer_chief_id() {
        return customer_chief_id;
    }

    public void setCustomer_chief_id(int customer_chief_id) {
        this.customer_chief_id = customer_chief_id;
    }

    public int getPayment_period_type() {
        return payment_period_type;
    }

    public void setPayment_period_type(int payment_period_type) {
        this.payment_period_type = payment_period_type;
    }

    public int getSaas_company_id() {
        return saas_company_id;
    }

    public void setSaas_company_id(int saas_company_id) {
        this.saas_company_id = saas_company_id;
    }

    public String getEmail_extension() {
        return email_extension;
    }

    public void setEmail_extension(String email_extension) {
        this.email_extension = email_extension;
    }

    public int getCompany_fees_percentage() {
        return company_fees_percentage;
    }

    public void setCompany_fees_percentage(int company_fees_percentage) {
        this.company_fees_percentage = company_fees_percentage;
    }

    public String getInvoice_payment_mean_id() {
        return invoice_payment_mean_id;
    }

    public void setInvoice_payment_mean_id(String invoice_payment_mean_id) {
        this.invoice_payment_mean_id = invoice_payment_mean_id;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getCompany_siren() {
        return company_siren;
    }

    public void setCompany_siren(String company_siren) {
        this.company_siren = company_siren;
    }

    /**
     * Boolean getters in this class are named isX rather than getX.
     */
    public boolean isReceive_email() {
        return receive_email;
    }

    public void setReceive_email(boolean receive_email) {
        this.receive_email = receive_email;
    }

    public int getShared_commission_percentage() {
        return shared_commission_percentage;
    }

    public void setShared_commission_percentage(int shared_commission_percentage) {
        this.shared_commission_percentage = shared_commission_percentage;
    }

    public String getMarkup_and_shared_commission_vat_percentage() {
        return markup_and_shared_commission_vat_percentage;
    }

    public void setMarkup_and_shared_commission_vat_percentage(String markup_and_shared_commission_vat_percentage) {
        this.markup_and_shared_commission_vat_percentage = markup_and_shared_commission_vat_percentage;
    }

    public boolean isCompany_fees_in_ride() {
        return company_fees_in_ride;
    }

    public void setCompany_fees_in_ride(boolean company_fees_in_ride) {
        this.company_fees_in_ride = company_fees_in_ride;
    }

    public boolean isCost_center_compulsory() {
        return cost_center_compulsory;
    }

    public void setCost_center_compulsory(boolean cost_center_compulsory) {
        this.cost_center_compulsory = cost_center_compulsory;
    }

    public boolean isEnable_send_invoice() {
        return enable_send_invoice;
    }

    public void setEnable_send_invoice(boolean enable_send_invoice) {
        this.enable_send_invoice = enable_send_invoice;
    }

    public String getCompany_fees_display_string() {
        return company_fees_display_string;
    }

    public void setCompany_fees_display_string(String company_fees_display_string) {
        this.company_fees_display_string = company_fees_display_string;
    }
}
