/*
 * Fetches driver statistics for a company, office and date range, and delivers them to the
 * listener set with setListener.
 */
package com.evladex.driver.services;

import com.evladex.driver.callbacks.StatisticsUpdateListener;

import java.util.Date;

public interface IStatisticsService {
    void setListener(StatisticsUpdateListener statisticsUpdateListener);

    void updateStatistics(String saasCompany, String saasOffice, Date startDate, Date endDate);
}
