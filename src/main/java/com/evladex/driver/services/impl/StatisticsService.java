/*
 * Requests the driver's statistics for one office and date range, caches the mapped result in the
 * statistics repository and reports it to a single optional listener. The listener field is read
 * only when the response arrives, so a listener set or replaced after the request started still
 * gets the result. With no listener, the result is still cached but no one is told. A null end
 * date means the range runs up to the moment of the call.
 */
package com.evladex.driver.services.impl;

import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.StatisticsDto;
import com.evladex.driver.callbacks.StatisticsUpdateListener;
import com.evladex.driver.callbacks.YusoCallback;
import com.evladex.driver.data.mappers.StatisticsMapper;
import com.evladex.driver.data.models.Statistics;
import com.evladex.driver.data.repositories.IStatisticsRepository;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IStatisticsService;

import java.util.Date;

public class StatisticsService implements IStatisticsService {

    private final IPreferenceService preferenceService;
    private final IStatisticsRepository statisticsRepository;
    private final DriverApi driverApi;
    /**
     * Holds one listener at a time; it is null until setListener is called, and each call replaces
     * the previous one.
     */
    private StatisticsUpdateListener listener;

    public StatisticsService(IPreferenceService preferenceService,
                             IStatisticsRepository statisticsRepository,
                             DriverApi driverApi) {
        this.preferenceService = preferenceService;
        this.statisticsRepository = statisticsRepository;
        this.driverApi = driverApi;
    }

    @Override
    public void setListener(StatisticsUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateStatistics(String saasCompany, String saasOffice, Date startDate, Date endDate) {
        Date date = endDate;

        // Only the end date gets a fallback: a null end date becomes the current time. The start
        // date is formatted exactly as given.
        if(date == null) {
            date = new Date();
        }

        String startDateString = DateExtension.getDateStringFromDate(startDate);
        // Both ends go through the same DateExtension helper, so the request carries the two dates
        // in one format.
        String endDateString = DateExtension.getDateStringFromDate(date);

        driverApi.getStatistics(saasCompany,
                saasOffice,
                preferenceService.getDriverId(),
                startDateString,
                endDateString)
                .enqueue(new YusoCallback<StatisticsDto>() {
                    @Override
                    public void onSuccess(StatisticsDto statisticsDto) {
                        handleStatisticsUpdated(statisticsDto);
                    }

                    @Override
                    public void onError(ErrorDto error) {
                        handleStatisticsError(error);
                    }

                    @Override
                    public void onNetworkFailure() {
                        // A network failure reaches the listener as a null error, which keeps it
                        // apart from a server error.
                        handleStatisticsError(null);
                    }
                });
    }

    private void handleStatisticsUpdated(StatisticsDto statisticsDto) {
        StatisticsMapper mapper = new StatisticsMapper();
        Statistics statistics = mapper.map(statisticsDto);

        // Clearing first means no earlier statistics remain beside the new ones. An error path
        // never touches the cache.
        statisticsRepository.clear();
        statisticsRepository.copy(statistics);

        // The listener is checked at response time, so if there is none the data is still cached.
        if(listener != null) {
            listener.onStatisticsUpdated(statistics);
        }
    }

    private void handleStatisticsError(ErrorDto error) {
        if(listener != null) {
            listener.onStatisticsError(error);
        }
    }
}
