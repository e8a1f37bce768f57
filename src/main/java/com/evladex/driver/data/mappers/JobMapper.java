/*
 * Converts jobs between the API DTO and the model by filling a new object through setters. Nested
 * address, contact, time window and available actions go through four sub-mappers, while the other
 * fields are copied as they are. to() and back() set the same fourteen fields in the same order,
 * so a field added to one direction needs the same line in the other.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.ActionDto;
import com.evladex.driver.api.dto.AddressDto;
import com.evladex.driver.api.dto.ContactDto;
import com.evladex.driver.api.dto.JobDto;
import com.evladex.driver.api.dto.TimeWindowDto;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.Contact;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.TimeWindow;
import com.evladex.driver.helpers.RealmUtils;

public class JobMapper extends Mapper<JobDto, Job> {

    private Mapper<AddressDto, Address> addressMapper;
    private Mapper<ContactDto, Contact> contactMapper;
    private Mapper<TimeWindowDto, TimeWindow> timeWindowMapper;
    private Mapper<ActionDto, Action> actionMapper;

    /**
     * Default wiring with AddressMapper, ContactMapper, TimeWindowMapper and ActionMapper.
     */
    public JobMapper() {
        this(
                new AddressMapper(),
                new ContactMapper(),
                new TimeWindowMapper(),
                new ActionMapper()
        );
    }

    /**
     * Lets other mappers for the four nested types be supplied.
     */
    public JobMapper(Mapper<AddressDto, Address> addressMapper, Mapper<ContactDto, Contact> contactMapper, Mapper<TimeWindowDto, TimeWindow> timeWindowMapper, Mapper<ActionDto, Action> actionMapper) {
        this.addressMapper = addressMapper;
        this.contactMapper = contactMapper;
        this.timeWindowMapper = timeWindowMapper;
        this.actionMapper = actionMapper;
    }

    @Override
    public Job to(JobDto data) {
        // Any Job field not set below is left as the no-argument constructor leaves it.
        Job job = new Job();
        job.setId(data.getId());
        job.setRequestId(data.getRequestId());
        job.setAgendaId(data.getAgendaId());
        // Null when the DTO has no address or when AddressMapper finds a coordinate missing.
        job.setAddress(addressMapper.map(data.getAddress()));
        job.setContact(contactMapper.map(data.getContact()));
        job.setTimeWindow(timeWindowMapper.map(data.getTimeWindow()));
        // The list form of map() returns an empty list for a null input, so toRealmList is given
        // an empty list rather than null when the DTO has no actions.
        job.setAvailableActions(RealmUtils.toRealmList(actionMapper.map(data.getAvailableActions())));
        job.setEstimatedDate(data.getEstimatedDate());
        job.setEta(data.getEta());
        job.setState(data.getState());
        job.setType(data.getType());
        job.setPhoto(data.getPhoto());
        job.setSignature(data.getSignature());
        job.setExpectedTime(data.getExpectedTime());
        return job;
    }

    @Override
    public JobDto back(Job model) {
        JobDto data = new JobDto();
        data.setId(model.getId());
        data.setRequestId(model.getRequestId());
        data.setAgendaId(model.getAgendaId());
        data.setAddress(addressMapper.reverseMap(model.getAddress()));
        data.setContact(contactMapper.reverseMap(model.getContact()));
        data.setTimeWindow(timeWindowMapper.reverseMap(model.getTimeWindow()));
        // The DTO's action list is also passed through RealmUtils.toRealmList.
        data.setAvailableActions(RealmUtils.toRealmList(actionMapper.reverseMap(model.getAvailableActions())));
        data.setEstimatedDate(model.getEstimatedDate());
        data.setEta(model.getEta());
        data.setState(model.getState());
        data.setType(model.getType());
        data.setPhoto(model.getPhoto());
        data.setSignature(model.getSignature());
        data.setExpectedTime(model.getExpectedTime());
        return data;
    }
}
