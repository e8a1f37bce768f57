/*
 * Converts a server request DTO into the local Request model and back, copying flat fields
 * one-to-one and handing each nested object or list to its own child mapper. On the way in, mapped
 * lists and the canUpdate enum values pass through RealmUtils.toRealmList before being set on the
 * model; on the way back, the child mappers' reverseMap output is set on the DTO directly. The six
 * child mappers are held in fields and shared by both directions, so a mapper passed to the
 * constructor affects both conversions.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.CustomerDto;
import com.evladex.driver.api.dto.JobDto;
import com.evladex.driver.api.dto.LegalInformationDto;
import com.evladex.driver.api.dto.OptionDto;
import com.evladex.driver.api.dto.PackageTypeDto;
import com.evladex.driver.api.dto.RequestDto;
import com.evladex.driver.api.dto.VehicleTypeDto;
import com.evladex.driver.data.models.Customer;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.LegalInformation;
import com.evladex.driver.data.models.Option;
import com.evladex.driver.data.models.PackageType;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.VehicleType;
import com.evladex.driver.helpers.EnumUtils;
import com.evladex.driver.helpers.RealmUtils;

public class RequestMapper extends Mapper<RequestDto, Request> {

    /**
     * Each child mapper handles one nested type; collections and single objects both go through
     * its map or reverseMap, the mapper being chosen by the DTO field's type.
     */
    private Mapper<JobDto, Job> jobMapper;
    private Mapper<PackageTypeDto, PackageType> packageTypeMapper;
    private Mapper<VehicleTypeDto, VehicleType> vehicleTypeMapper;
    private Mapper<LegalInformationDto, LegalInformation> legalInfoMapper;
    private Mapper<CustomerDto, Customer> customerMapper;
    private Mapper<OptionDto, Option> optionMapper;


    /**
     * Takes every child mapper from the caller, so any one of them can be replaced without
     * touching the field copying below.
     */
    public RequestMapper(Mapper<JobDto, Job> jobMapper,
                         Mapper<PackageTypeDto, PackageType> packageTypeMapper,
                         Mapper<VehicleTypeDto, VehicleType> vehicleTypeMapper,
                         Mapper<LegalInformationDto, LegalInformation> legalInfoMapper,
                         Mapper<CustomerDto, Customer> customerMapper,
                         Mapper<OptionDto, Option> optionMapper) {
        this.jobMapper = jobMapper;
        this.packageTypeMapper = packageTypeMapper;
        this.vehicleTypeMapper = vehicleTypeMapper;
        this.legalInfoMapper = legalInfoMapper;
        this.customerMapper = customerMapper;
        this.optionMapper = optionMapper;
    }

    /**
     * Wires the concrete mapper for each nested type; this is the path used when no mappers are
     * supplied.
     */
    public RequestMapper() {
        this(new JobMapper(), new PackageTypeMapper(), new VehicleTypeMapper(), new LegalInformationMapper(), new CustomerMapper(), new OptionMapper());
    }


    /**
     * Builds a fresh Request from the DTO in one pass; nothing is read from an existing model, so
     * any model field not set here keeps its constructor default.
     */
    @Override
    public Request to(RequestDto item) {
        Request request = new Request();

        request.setId(item.getId());
        // The child mapper returns a plain list, which is wrapped by RealmUtils.toRealmList before
        // the model accepts it; the same wrapping is repeated for package types and options.
        request.setJobs(RealmUtils.toRealmList(jobMapper.map(item.getJobs())));
        // Single nested objects such as legal information, customer and vehicle type go straight
        // through the child mapper without any list wrapping.
        request.setLegalInformation(legalInfoMapper.map(item.getLegalInformation()));
        request.setDriverPriceString(item.getDriverPriceString());
        request.setCustomerPriceString(item.getCustomerPriceString());
        request.setFirstRide(item.isFirstRide());
        request.setFlightNumber(item.getFlightNumber());
        request.setRequestType(item.getRequestType());
        request.setPriceUpdatableByDriver(item.isPriceUpdatableByDriver());
        request.setUpdatableByDriver(item.isUpdatableByDriver());
        request.setPaymentPageUrl(item.getPaymentPageUrl());
        request.setPaymentType(item.getPaymentType());
        request.setPaymentStatus(item.getPaymentStatus());
        request.setComment(item.getComment());
        request.setCompanyName(item.getCompanyName());
        request.setVip(item.isVip());
        request.setDurationAfterFlightArrival(item.getDurationAfterFlightArrival());
        request.setSurgeCoefficient(item.getSurgeCoefficient());
        request.setCustomer(customerMapper.map(item.getCustomer()));
        request.setState(item.getState());
        request.setType(item.getType());
        request.setVehicleType(vehicleTypeMapper.map(item.getVehicleType()));
        request.setPackageTypes(RealmUtils.toRealmList(packageTypeMapper.map(item.getPackageTypes())));
        request.setReservationCode(item.getReservationCode());
        request.setOptions(RealmUtils.toRealmList(optionMapper.map(item.getOptions())));
        request.setFreeDelayTime(item.getFreeDelayTime());
        // The enum values are first turned into their string form by EnumUtils.toString and only
        // then wrapped, so the model stores strings rather than enum values.
        request.setCanUpdate(RealmUtils.toRealmList(EnumUtils.toString(item.getCanUpdate())));

        return request;
    }

    /**
     * Mirrors the to method field for field; a new field must be added to both methods, or it will
     * be lost in one direction.
     */
    @Override
    public RequestDto back(Request item) {

        RequestDto requestDto = new RequestDto();

        requestDto.setId(item.getId());
        // reverseMap's result is set on the DTO as is, with no wrapping step as there is on the
        // way in.
        requestDto.setJobs(jobMapper.reverseMap(item.getJobs()));
        requestDto.setLegalInformation(legalInfoMapper.reverseMap(item.getLegalInformation()));
        requestDto.setDriverPriceString(item.getDriverPriceString());
        requestDto.setCustomerPriceString(item.getCustomerPriceString());
        requestDto.setFirstRide(item.isFirstRide());
        requestDto.setFlightNumber(item.getFlightNumber());
        requestDto.setRequestType(item.getRequestType());
        requestDto.setPriceUpdatableByDriver(item.isPriceUpdatableByDriver());
        requestDto.setUpdatableByDriver(item.isUpdatableByDriver());
        requestDto.setPaymentPageUrl(item.getPaymentPageUrl());
        requestDto.setPaymentType(item.getPaymentType());
        requestDto.setPaymentStatus(item.getPaymentStatus());
        requestDto.setComment(item.getComment());
        requestDto.setCompanyName(item.getCompanyName());
        requestDto.setVip(item.isVip());
        requestDto.setDurationAfterFlightArrival(item.getDurationAfterFlightArrival());
        requestDto.setSurgeCoefficient(item.getSurgeCoefficient());
        requestDto.setCustomer(customerMapper.reverseMap(item.getCustomer()));
        requestDto.setState(item.getState());
        requestDto.setType(item.getType());
        requestDto.setVehicleType(vehicleTypeMapper.reverseMap(item.getVehicleType()));
        requestDto.setPackageTypes(packageTypeMapper.reverseMap(item.getPackageTypes()));
        requestDto.setReservationCode(item.getReservationCode());
        requestDto.setOptions(optionMapper.reverseMap(item.getOptions()));
        requestDto.setFreeDelayTime(item.getFreeDelayTime());
        // canUpdate is handed over as enum values, which the model's getter converts back to.
        requestDto.setCanUpdate(item.getCanUpdate());

        return requestDto;
    }
}
