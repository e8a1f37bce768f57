package com.evladex.driver.data.mappers;

import java.util.ArrayList;
import java.util.List;

/**
 * Base mapper between T1 and T2 with null handling; subclasses implement only to() and back().
 */
public abstract class Mapper<T1, T2> {

    /**
     * Maps T1 object to T2 type
     *
     * @param t1 - object to map
     * @return mapped object
     */
    public T2 map(T1 t1) {
        // A null input returns null, so to() never sees null.
        if (t1 == null) {
            return null;
        }
        return to(t1);
    }

    /**
     * Back map T2 object to T1 type
     *
     * @param t2 - object to map
     * @return mapped object
     */
    public T1 reverseMap(T2 t2) {
        if (t2 == null) {
            return null;
        }
        return back(t2);
    }

    /**
     * Maps T1 object to T2 type
     *
     * @param t1List - object to map
     * @return mapped object
     */
    public List<T2> map(List<T1> t1List) {
        // A null list becomes an empty list. Null elements stay null entries, so the output size
        // always equals the input size.
        if (t1List == null) {
            return new ArrayList<>();
        }
        List<T2> list = new ArrayList<>(t1List.size());
        for (T1 t1 : t1List) {
            list.add(map(t1));
        }
        return list;
    }

    /**
     * Back map T2 object to T1 type
     *
     * @param t2List - object to map
     * @return mapped object
     */
    public List<T1> reverseMap(List<T2> t2List) {
        // Same contract as map(List): null gives an empty list, and null elements are kept in
        // place.
        if (t2List == null) {
            return new ArrayList<>();
        }
        List<T1> list = new ArrayList<>(t2List.size());
        for (T2 t2 : t2List) {
            list.add(reverseMap(t2));
        }
        return list;
    }

    /**
     * Typically maps API dto object into realm model class
     * data - Api class which should be mapped
     * @return realm model
     */
    protected abstract T2 to(T1 data);

    /**
     * Typically maps realm model object to api access object
     * model - Realm class which should be mapped
     * @return access class
     */
    protected abstract T1 back(T2 model);
}
