/*
 * Converts agendas between the API DTO and the model, handing the start and end addresses to an
 * address mapper and the break list to a break mapper.
 */
package com.evladex.driver.data.mappers;

import com.evladex.driver.api.dto.AddressDto;
import com.evladex.driver.api.dto.AgendaDto;
import com.evladex.driver.api.dto.BreakDto;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.Agenda;
import com.evladex.driver.data.models.Break;
import com.evladex.driver.helpers.RealmUtils;

public class AgendaMapper extends Mapper<AgendaDto, Agenda> {

    private Mapper<AddressDto,Address> addressMapper;
    private Mapper<BreakDto,Break> breakMapper;


    /**
     * Default wiring uses AddressMapper and BreakMapper; the second constructor accepts any other
     * mappers for these types.
     */
    public AgendaMapper() {
       this(new AddressMapper(), new BreakMapper());
    }

    public AgendaMapper(Mapper<AddressDto, Address> addressMapper, Mapper<BreakDto, Break> breakMapper) {
        this.addressMapper = addressMapper;
        this.breakMapper = breakMapper;
    }

    @Override
    public Agenda to(AgendaDto data) {
        // Addresses go through the single-item map(), so a missing address, or one without
        // coordinates, becomes null; breaks go through the list map(), which yields an empty list
        // for null.
        return new Agenda(
                data.getId(),
                data.getStart(),
                data.getEnd(),
                addressMapper.map(data.getStartAddress()),
                addressMapper.map(data.getEndAddress()),
                RealmUtils.toRealmList(breakMapper.map(data.getBreaksList())));
    }

    @Override
    public AgendaDto back(Agenda model) {
        return new AgendaDto(
                model.getId(),
                model.getStart(),
                model.getEnd(),
                addressMapper.reverseMap(model.getStartAddress()),
                addressMapper.reverseMap(model.getEndAddress()),
                breakMapper.reverseMap(model.getBreaksList()));
    }
}
