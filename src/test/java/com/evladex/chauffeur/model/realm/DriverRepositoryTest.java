/*
 * Checks DriverRepository over Realm. Realm is initialised, DatabaseRealm's setup runs, and the
 * stored driver is cleared before each test. Two drivers are then stored in turn; reading back
 * must give only the second, with its car, selected car and office, and a single DriverRealm row.
 */
package com.evladex.chauffeur.model.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.evladex.chauffeur.model.Car;
import com.evladex.chauffeur.model.Driver;
import com.evladex.chauffeur.model.SaasOffice;
import com.evladex.driver.services.DatabaseRealm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriverRepositoryTest {

    /**
     * A new repository for each test instance; setUp clears its driver before each test.
     */
    private final DriverRepository repository = new DriverRepository();

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        new DatabaseRealm().setup();
        repository.clearDriver();
    }

    /**
     * Builds a driver whose only car is also the selected one, described as "Sedan " plus its id,
     * with office 3, "Paris"; the read-back is checked against these values.
     */
    private static Driver driver(int id, String firstName, int carId) {
        Car car = new Car();
        car.id = carId;
        car.description = "Sedan " + carId;
        SaasOffice office = new SaasOffice();
        office.id = 3;
        office.name = "Paris";
        Driver driver = new Driver();
        driver.id = id;
        driver.first_name = firstName;
        driver.cars = new ArrayList<>();
        driver.cars.add(car);
        driver.selected_car = car;
        driver.saas_offices = new ArrayList<>();
        driver.saas_offices.add(office);
        return driver;
    }

    @Test
    public void keepsOnlyTheLastStoredDriver() {
        // An empty store gives null, not an empty driver.
        assertNull(repository.getDriver());

        repository.storeOrUpdateDriver(driver(1, "Ana", 10));
        repository.storeOrUpdateDriver(driver(2, "Bob", 20));

        Driver read = repository.getDriver();
        assertEquals(2, read.id);
        assertEquals("Bob", read.first_name);
        assertEquals(20, read.selected_car.id);
        assertEquals("Sedan 20", read.cars.get(0).description);
        assertEquals("Paris", read.saas_offices.get(0).name);
        // One DriverRealm row after two stores, so the second replaced the first instead of being
        // added. The instance opened by getDefaultInstance is closed afterwards.
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(DriverRealm.class).count());
        realm.close();
    }
}
