/*
 * Mirrors a company record field by field, with snake_case names matching JSON keys, covering
 * invoicing options, fee and commission settings and payment terms.
 */
package com.evladex.chauffeur.model;

public class Companie {

    public int id;

    public String name;

    public int customer_chief_id;

    public String company_address;

    public String company_siren;

    public String created_at;

    public String updated_at;

    public boolean enable_send_invoice;

    public String invoice_payment_mean_id;

    public boolean company_fees_in_ride;

    public int company_fees_percentage;

    public String company_fees_display_string;

    /**
     * Unlike company_fees_percentage and shared_commission_percentage, this percentage is typed as
     * a String.
     */
    public String markup_and_shared_commission_vat_percentage;

    public int shared_commission_percentage;

    public boolean cost_center_compulsory;

    public int payment_period_type;

    public String payment_type;

    public boolean receive_email;

    public String email_extension;

    public int saas_company_id;
}
