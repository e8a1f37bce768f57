/*
 * Round-trips API DTOs through the mappers. Gson parses hand-written JSON into the DTO types, map
 * turns them into app models, and reverseMap turns them back. This checks that nested addresses
 * and breaks survive both ways, and that an address lacking coordinates is left out.
 */
package com.evladex.driver.data.mappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.evladex.driver.api.dto.AgendaDto;
import com.evladex.driver.api.dto.CustomerDto;
import com.evladex.driver.api.dto.DriverActivity;
import com.evladex.driver.data.models.Agenda;
import com.evladex.driver.data.models.Customer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MappersTest {

    @Test
    public void mapsAgendaSlotsOfTheActivity() {
        // The start address carries lat and long, while the end address has only a name. The
        // single break points back to slot 3.
        String json = "{\"agenda_slots\":[{\"id\":3,\"start\":\"2024-05-02 08:00:00\",\"end\":\"2024-05-02 16:00:00\","
                + "\"start_address\":{\"name\":\"Depot\",\"zip_code\":\"75001\",\"lat\":48.86,\"long\":2.34},"
                + "\"end_address\":{\"name\":\"Nowhere\"},"
                + "\"breaks\":[{\"id\":9,\"agenda_slot_id\":3,\"start\":\"2024-05-02 12:00:00\",\"end\":\"2024-05-02 12:30:00\",\"duration\":30}]}]}";
        // DriverActivity wraps the agenda_slots array; getAgendas hands the DTO list to the
        // mapper.
        List<Agenda> agendas = new AgendaMapper().map(new Gson().fromJson(json, DriverActivity.class).getAgendas());

        Agenda agenda = agendas.get(0);
        assertEquals(3, agenda.getId());
        assertEquals("Depot", agenda.getStartAddress().getName());
        // The JSON "long" key ends up as the longitude; a delta of 0 demands an exact match.
        assertEquals(2.34, agenda.getStartAddress().getLongitude(), 0);
        // An address without coordinates is dropped.
        assertNull(agenda.getEndAddress());
        assertEquals(3, agenda.getBreaksList().get(0).getAgendaSlotId());
        assertEquals(30, agenda.getBreaksList().get(0).getDuration());

        // The reverse mapping must restore fields that the model keeps, including the zip code and
        // the break id.
        AgendaDto back = new AgendaMapper().reverseMap(agenda);
        assertEquals("75001", back.getStartAddress().getZipCode());
        assertEquals(9, back.getBreaksList().get(0).getId());
    }

    @Test
    public void mapsTheCustomerWithItsMailingPreferences() {
        // Snake-case keys as the API sends them, including the optional mailing preference fields.
        String json = "{\"first_name\":\"Ada\",\"last_name\":\"Byron\",\"phone_number\":\"+331\",\"locale\":\"fr\","
                + "\"second_email\":\"b@x.fr\",\"send_pdf_email\":true}";
        Customer customer = new CustomerMapper().map(new Gson().fromJson(json, CustomerDto.class));
        // The model's toString joins first and last name with a space.
        assertEquals("Ada Byron", customer.toString());
        assertEquals("+331", customer.getPhone());
        assertEquals(true, customer.isSendPdfEmail());

        // Mapping back must keep the second email, even though nothing read it on the model side.
        CustomerDto back = new CustomerMapper().reverseMap(customer);
        assertEquals("b@x.fr", back.getSecondEmail());
        assertEquals("Byron", back.getLastName());
    }
}
