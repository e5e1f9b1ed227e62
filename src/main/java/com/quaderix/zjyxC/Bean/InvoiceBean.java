/*
 * Holds invoice details as a mutable Serializable object. Every field has a setter, so a form can
 * fill it field by field before it is turned into JSON or passed on.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Invoice details; sent as JSON when saved and handed back under "invoiceBean".
 */
public class InvoiceBean implements Serializable {
    /**
     * invoice_id is a String, unlike the int ids of other beans, so an unset id reads null rather
     * than 0.
     */
    private String invoice_id;
    private String type;
    /**
     * comtent_type and type are free Strings; no set of allowed values is enforced here.
     */
    private String comtent_type;
    private String title;
    private String company;
    private String code;
    private String bank;
    private String bank_account;
    private String address;
    private String phone;
    /**
     * token has a setter and no getter, so outside code can write it but not read it back.
     */
    private String token;

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComtent_type() {
        return comtent_type;
    }

    public void setComtent_type(String comtent_type) {
        this.comtent_type = comtent_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
