/*
 * Copies a package type's id, number, volume and name between the API DTO and the model in both
 * directions.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.PackageTypeDto;
import com.evladex.driver.data.models.PackageType;

public class PackageTypeMapper extends Mapper<PackageTypeDto, PackageType> {

    public PackageTypeMapper() {

    }

    @Override
    public PackageType to(PackageTypeDto data) {
        return new PackageType(
                data.getId(),
                data.getNumber(),
                data.getVolume(),
                data.getName());
    }

    @Override
    public PackageTypeDto back(PackageType packageType) {
        // Copies the same four fields, in the same order, as to().
        return new PackageTypeDto(packageType.getId(),
                packageType.getNumber(),
                packageType.getVolume(),
                packageType.getName());
    }
}
