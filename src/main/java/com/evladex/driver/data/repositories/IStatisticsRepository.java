/*
 * Declares storage for a single Statistics record: read, clear, and two ways to write.
 */
package com.evladex.driver.data.repositories;

import com.evladex.driver.data.models.Statistics;

public interface IStatisticsRepository {

    Statistics find();

    void clear();

    void replace(Statistics item);

    void copy(Statistics item);
}
