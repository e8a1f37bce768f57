package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.PackageTypeDto;
import com.evladex.driver.data.models.PackageType;

/**
 * Copies id, number, volume and name in both directions.
 */
public class PackageTypeMapper extends Mapper<PackageTypeDto, PackageType> {

    public PackageTypeMapper() {

    }

    @Override
    public PackageType to(PackageTypeDto data) {
        PackageType packageType = new PackageType(
                data.getId(),
                data.getNumber(),
                data.getVolume(),
                data.getName());
        return packageType;
    }

    @Override
    public PackageTypeDto back(PackageType packageType) {
        PackageTypeDto data = new PackageTypeDto(packageType.getId(),
                packageType.getNumber(),
                packageType.getVolume(),
                packageType.getName());
        return data;
    }
}
