/*
 * Request body listing package types under package_types; the list given is stored without
 * copying.
 */
package com.evladex.chauffeur.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdatePackagesRequestModel {

    @SerializedName("package_types")
    private ArrayList<OrderPackageType> packageTypes;

    public UpdatePackagesRequestModel(ArrayList<OrderPackageType> packages){
        this.packageTypes = packages;
    }

}
