/*
 * Converts geometry shapes between the DTO and the local model. On the way in, every point in the
 * nested coordinate lists becomes its own Coordinate in one flat RealmList, so the inner grouping
 * is not kept. On the way back, only the type is copied and the DTO's coordinates are null.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.ShapeDto;
import com.evladex.driver.data.models.Coordinate;
import com.evladex.driver.data.models.Shape;
import com.evladex.driver.helpers.RealmUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.List;

public class ShapeMapper extends Mapper<ShapeDto, Shape> {

    @Override
    protected Shape to(ShapeDto item) {
        // Built once before the loops and reused for every point to tell Gson the element type of
        // the parsed list.
        final Type doubleTypeList = new TypeToken<List<Double>>(){}.getType();
        RealmList<Coordinate> coordinates = new RealmList<>();

        // Two levels are flattened: for [[[1.0,2.0],[3.0,4.0]]] the loops yield two Coordinates
        // holding [1.0,2.0] and [3.0,4.0].
        for (List<List<Double>> list : item.getCoordinates()){
            for (List<Double> values : list){
                Coordinate coordinate = new Coordinate();
                // Relies on the list's toString producing bracketed text such as [1.0, 2.0], which
                // Gson parses back into a new List of Double.
                coordinate.setCoordinates(RealmUtils.toRealmList(new Gson().<List<Double>>fromJson(values.toString(), doubleTypeList)));
                coordinates.add(coordinate);
            }
        }

        return new Shape(item.getType(), coordinates);
    }

    @Override
    protected ShapeDto back(Shape item) {
        return new ShapeDto(item.getType(), null);
    }
}
