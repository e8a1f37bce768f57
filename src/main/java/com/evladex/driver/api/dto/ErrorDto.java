/*
 * Error payload exchanged with the server and passed around the app, with an id, code, title,
 * message, info details, a presentable flag and an error key. It can be built field by field,
 * through the full constructor or from JSON. Plain Gson turns it back into JSON.
 */
package com.evladex.driver.api.dto;

import com.evladex.chauffeur.network.responses.Info;
import com.evladex.chauffeur.network.responses.Infos;
import com.evladex.driver.data.models.ErrorKey;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ErrorDto {
    @SerializedName("id")
    private Integer id;

    /**
     * When built by ErrorResponseDto.getFromResponse this holds the HTTP status, replacing
     * whatever the body carried.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("infos")
    private Infos infos;

    @SerializedName("info")
    private Info info;

    /**
     * Primitive, so it is false unless the JSON says otherwise.
     */
    @SerializedName("presentable")
    private boolean presentable;

    @SerializedName("key")
    private ErrorKey key;

    /**
     * Has no SerializedName, so Gson reads and writes it under the field name isNetworkError; it
     * stays false for server-parsed errors unless that key appears.
     */
    private boolean isNetworkError;

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setInfos(Infos infos) {
        this.infos = infos;
    }

    public void setKey(ErrorKey key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNetworkError(boolean networkError) {
        isNetworkError = networkError;
    }

    public void setPresentable(boolean presentable) {
        this.presentable = presentable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ErrorDto() {
    }


    public ErrorDto(Integer id, int code, String title, String message, Infos infos, Info info, boolean presentable, ErrorKey key, boolean isNetworkError) {
        this.id = id;
        this.code = code;
        this.title = title;
        this.message = message;
        this.infos = infos;
        this.info = info;
        this.presentable = presentable;
        this.key = key;
        this.isNetworkError = isNetworkError;
    }

    public Integer getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Infos getInfos() {
        return infos;
    }

    public Info getInfo() {
        return info;
    }

    public boolean isPresentable() {
        return presentable;
    }

    public ErrorKey getKey() {
        return key;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }

    /**
     * Unlike ErrorResponseDto.fromJson, parse errors are not caught here and reach the caller.
     */
    public static ErrorDto fromJson(String json){
        return new Gson().fromJson(json, ErrorDto.class);
    }

    /**
     * The output includes isNetworkError, so fromJson can restore an error that was built locally.
     */
    public String toJson(){
        return new Gson().toJson(this);
    }

}
