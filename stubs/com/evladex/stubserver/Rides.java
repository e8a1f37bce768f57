/*
 * Stand-in for the app's own servers (see StubServer), the requests part: a driver's activity, the state of each
 * request and job and the actions that move it on, price and address changes with their quotes, pictures, payments,
 * invoices, messages, ride proposals, personal and free rides. State is the seed's, in Backend.
 *
 * A request goes assigned -> accepted -> job_{p}_way_to -> job_{p}_wait -> job_{p}_done -> ... -> done, p being the
 * job's place from 1, "N" for the last job (job_N_done: finished, payment in the car still due); no_show ends it at
 * a pick-up; refuse, ignore and cancel hand it back to the office. Each job lists the actions possible now.
 */
package com.evladex.stubserver;

import com.evladex.stubserver.StubServer.Call;
import com.evladex.stubserver.StubServer.Failure;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.evladex.stubserver.Backend.arr;
import static com.evladex.stubserver.Backend.blank;
import static com.evladex.stubserver.Backend.contains;
import static com.evladex.stubserver.Backend.copy;
import static com.evladex.stubserver.Backend.dbl;
import static com.evladex.stubserver.Backend.flag;
import static com.evladex.stubserver.Backend.km;
import static com.evladex.stubserver.Backend.num;
import static com.evladex.stubserver.Backend.objects;
import static com.evladex.stubserver.Backend.str;

final class Rides {

    private static final String[] REQUEST_KEYS = {"id", "legal_information", "request_type", "is_first_ride", "flight_number",
            "is_price_updatable_by_driver", "is_updatable_by_driver", "payment_page_url", "payment_type", "payment_status", "comment",
            "company_name", "is_vip", "duration_after_flight_arrival", "surge_coefficient", "customer", "state", "type",
            "package_types", "reservation_code", "options", "free_delay_time", "can_update"};
    /** The action ids of the older client (RideActionType) and the action each one is. */
    private static final Map<Integer, String> LEGACY_ACTIONS = new HashMap<>();

    static {
        String[][] ids = {{"8", "accept"}, {"9", "refuse"}, {"20", "refuse"}, {"21", "ignore"}, {"25", "acknowledge"},
                {"2", "cancel"}, {"4", "cancel"}, {"10", "way_to"}, {"43", "way_to"}, {"47", "way_to"}, {"11", "wait"},
                {"44", "wait"}, {"48", "wait"}, {"12", "done"}, {"45", "done"}, {"5", "done"}, {"13", "no_show"},
                {"46", "no_show"}, {"49", "no_show"}, {"22", "pay"}};
        for (String[] id : ids) {
            LEGACY_ACTIONS.put(Integer.parseInt(id[0]), id[1]);
        }
    }

    private final Backend b;
    private final Map<Long, JsonObject> quotes = new HashMap<>();

    Rides(Backend backend) {
        this.b = backend;
    }

    /** Fills what the seed leaves implicit: who was offered and who accepted each request, the delay fee rate. */
    void load() {
        quotes.clear();
        for (JsonObject q : requests()) {
            long driver = num(q, "driver_id");
            if (driver != 0 && !"perso_created".equals(str(q, "state"))) {
                if (!contains(arr(q, "offered_to"), driver)) {
                    arr(q, "offered_to").add(driver);
                }
                if (!"assigned".equals(str(q, "state"))) {
                    q.addProperty("accepted_by", driver);
                }
            }
            if (!q.has("delay_fee_per_min_cents")) {
                q.addProperty("delay_fee_per_min_cents", num(b.seed.getAsJsonObject("tariff"), "delay_fee_per_min_cents"));
            }
        }
    }

    void register(StubServer s, String api, String co) {
        String request = api + "drivers/(\\d+)/requests/(\\d+)";
        b.route(s, "GET", api + "drivers/(\\d+)/activity", c -> activity(b.self(c, 1)));
        b.route(s, "POST", request + "/actions", this::requestAction);
        b.route(s, "POST", api + "drivers/(\\d+)/jobs/(\\d+)/actions", this::jobAction);
        b.route(s, "PATCH", request, this::patchRequest);
        b.route(s, "POST", request + "/message", this::message);
        b.route(s, "POST", request + "/bill", this::bill);
        b.route(s, "POST", request + "/hpp", this::paymentLink);
        b.route(s, "POST", request + "/pay_in_cash", this::payInCash);
        b.route(s, "POST", api + "drivers/(\\d+)/delivery_requests/(\\d+)/upload_picture", this::picture);
        b.route(s, "POST", api + "drivers/(\\d+)/quotes/(\\d+)/validate", this::validateQuote);
        b.route(s, "GET", api + "drivers/(\\d+)/quotes/(\\d+)/validation_status", this::quoteStatus);
        b.route(s, "GET", api + "drivers/(\\d+)/ride_proposals/(\\d+)", this::proposal);
        b.route(s, "PATCH", api + "drivers/(\\d+)/ride_proposals/(\\d+)/(accept|refuse)", this::answerProposal);
        b.route(s, "POST", api + "drivers/(\\d+)/personal_requests", this::personalRide);
        b.route(s, "GET", api + "drivers/(\\d+)/personal_requests/estimate_drop_off_date", this::estimateDropOff);
        b.route(s, "POST", co + "passenger_requests/free_ride", this::freeRide);
    }

    // ---------------------------------------------------------------- reading the state

    private List<JsonObject> requests() {
        return objects(b.seed.getAsJsonArray("requests"));
    }

    private List<JsonObject> requestsOf(long driverId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : requests()) {
            if (num(q, "driver_id") == driverId) {
                out.add(q);
            }
        }
        return out;
    }

    /** One of the driver's requests, else 404. */
    private JsonObject own(long driverId, long requestId) {
        for (JsonObject q : requestsOf(driverId)) {
            if (num(q, "id") == requestId) {
                return q;
            }
        }
        throw new Failure(404, "No request " + requestId);
    }

    private static List<JsonObject> jobs(JsonObject q) {
        return objects(q.getAsJsonArray("jobs"));
    }

    private static String state(JsonObject q) {
        return str(q, "state");
    }

    private static boolean finished(JsonObject q) {
        return "done".equals(state(q)) || "no_show".equals(state(q));
    }

    /** Between the first way_to and the last job done. */
    private static boolean inProgress(JsonObject q) {
        return state(q).startsWith("job_") && !"job_N_done".equals(state(q));
    }

    boolean hasActiveRide(long driverId) {
        for (JsonObject q : requestsOf(driverId)) {
            if (inProgress(q)) {
                return true;
            }
        }
        return false;
    }

    private ZonedDateTime start(JsonObject job) {
        return b.time(str(job.getAsJsonObject("time_window"), "start"));
    }

    private ZonedDateTime end(JsonObject job) {
        return b.time(str(job.getAsJsonObject("time_window"), "end"));
    }

    private static String position(int index, int count) {
        return index == count - 1 ? "N" : String.valueOf(index + 1);
    }

    /** The index of the job the next action is for, or -1 when the request is over. */
    private static int current(JsonObject q) {
        String s = state(q);
        int count = jobs(q).size();
        if ("assigned".equals(s) || "accepted".equals(s)) {
            return 0;
        }
        if (!s.startsWith("job_")) {
            return -1;
        }
        String p = s.substring(4, s.indexOf('_', 4));
        int index = p.equals("N") ? count - 1 : Integer.parseInt(p) - 1;
        return s.endsWith("_done") && index < count - 1 ? index + 1 : index;
    }

    /** What must be done before the job can be done: picture, signature, the price or the address to set. */
    private List<String> prerequisites(JsonObject q, int index) {
        List<String> out = new ArrayList<>();
        JsonObject job = jobs(q).get(index);
        if ("todo".equals(str(job, "photo"))) {
            out.add("photo");
        }
        if ("todo".equals(str(job, "signature"))) {
            out.add("signature");
        }
        if (index == jobs(q).size() - 1) {
            if (flag(q, "address_to_set")) {
                out.add("set_up_address");
            }
            if (flag(q, "is_price_updatable_by_driver") && !flag(q, "price_set_by_driver")) {
                out.add(q.has("cluster_id") ? "set_up_cluster_price" : "set_up_price");
            }
        }
        return out;
    }

    /** The actions possible now on the job at index: only the current job has any. */
    private JsonArray actions(JsonObject q, int index) {
        JsonArray out = new JsonArray();
        if (index != current(q) || "perso_created".equals(state(q))) {
            return out;
        }
        JsonObject job = jobs(q).get(index);
        long jobId = num(job, "job_id");
        String jobState = str(job, "state");
        if ("assigned".equals(state(q))) {
            out.add(action(jobId, "accept", "Request", 1, null, "default", null));
            out.add(action(jobId, "refuse", "Request", -1, null, "default", b.seed.getAsJsonArray("refuse_reasons")));
        } else if ("accepted".equals(jobState)) {
            out.add(action(jobId, "way_to", "Job", 1, null, confirmation("automatic_switch_to_way_to_status"), null));
            if (index == 0) {
                out.add(action(jobId, "cancel", "Request", -1, null, "with-reason", b.seed.getAsJsonArray("cancel_reasons")));
            }
        } else if ("way_to".equals(jobState)) {
            out.add(action(jobId, "wait", "Job", 1, null, confirmation("automatic_wait_ride_state_update"), null));
        } else if ("wait".equals(jobState)) {
            out.add(action(jobId, "done", "Job", 1, prerequisites(q, index), confirmation("pick_up".equals(str(job, "type"))
                    ? "automatic_started_ride_state_update" : "automatic_finished_ride_state_update"), null));
            if ("pick_up".equals(str(job, "type"))) {
                out.add(action(jobId, "no_show", "Job", -1, null, "with-reason", null));
            }
        } else if ("done".equals(jobState) && "job_N_done".equals(state(q))) {
            out.add(action(jobId, "pay", "Request", 1, null, "none", null));
        }
        automate(out, str(job, "type"));
        return out;
    }

    /**
     * The company's automation (0 none, 1 suggest, 2 force) of arriving at a job (wait, done at a drop-off) and of
     * leaving the pick-up (done there), within its automation_distance in metres: a negative distance is entering
     * that circle, a positive one leaving it.
     */
    private void automate(JsonArray actions, String jobType) {
        String[] types = {"none", "suggest", "force"};
        long distance = Math.abs(num(b.company, "automation_distance"));
        for (JsonObject a : objects(actions)) {
            boolean leaving = "done".equals(str(a, "name")) && "pick_up".equals(jobType);
            String setting = "wait".equals(str(a, "name")) ? "automatic_wait_ride_state_update"
                    : !"done".equals(str(a, "name")) ? null
                    : leaving ? "automatic_started_ride_state_update" : "automatic_finished_ride_state_update";
            int type = setting == null ? 0 : (int) num(b.company, setting);
            if (type > 0 && type < types.length) {
                a.getAsJsonObject("automation").addProperty("type", types[type]);
                a.getAsJsonObject("automation").addProperty("distance", leaving ? distance : -distance);
            }
        }
    }

    /** A job action that the company's setting lets the app send by itself after a countdown, else confirmed. */
    private String confirmation(String setting) {
        return num(b.company, setting) != 0 ? "semi-automatic" : "default";
    }

    private static JsonObject action(long jobId, String name, String type, int weight, List<String> prerequisites,
                                     String confirmation, JsonArray messages) {
        JsonObject a = new JsonObject();
        a.addProperty("id", jobId * 100 + Math.floorMod(name.hashCode(), 100));
        a.addProperty("name", name);
        a.addProperty("type", type);
        a.addProperty("weight", weight);
        JsonArray pre = new JsonArray();
        if (prerequisites != null) {
            prerequisites.forEach(pre::add);
        }
        a.add("pre_requisite_actions", pre);
        a.add("messages", messages == null ? new JsonArray() : messages.deepCopy());
        a.addProperty("confirmation_type", confirmation);
        JsonObject automation = new JsonObject();
        automation.addProperty("type", "none");
        automation.addProperty("distance", 0);
        a.add("automation", automation);
        return a;
    }

    private boolean has(JsonArray actions, String name) {
        for (JsonObject a : objects(actions)) {
            if (name.equals(str(a, "name"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- what the app reads

    String money(long cents) {
        return String.format(Locale.ROOT, "%.2f %s", cents / 100.0, str(b.seed, "currency"));
    }

    private long driverCents(JsonObject q) {
        return Math.round(num(q, "price_cents") * (1 - dbl(b.seed, "commission_rate")));
    }

    /** A request as the driver app reads it (RequestDto). */
    private JsonObject requestOut(JsonObject q) {
        JsonObject out = copy(q, REQUEST_KEYS);
        out.addProperty("customer_price_string", money(num(q, "price_cents")));
        out.addProperty("driver_price_string", money(driverCents(q)));
        JsonObject type = b.vehicleType(num(q, "vehicle_type_id"));
        out.add("vehicle_type", copy(type, "id", "designation", "max_stops"));
        JsonArray jobs = new JsonArray();
        for (int i = 0; i < jobs(q).size(); i++) {
            jobs.add(jobOut(q, i));
        }
        out.add("jobs", jobs);
        return out;
    }

    /** A job (JobDto): the agenda slot it falls in, the actions possible now, when the driver gets there. */
    private JsonObject jobOut(JsonObject q, int index) {
        JsonObject job = jobs(q).get(index);
        JsonObject out = copy(job, "job_id", "address", "contact", "time_window", "state", "type", "photo", "signature");
        out.addProperty("request_id", num(q, "id"));
        for (String item : new String[]{"photo", "signature"}) {
            if (!job.has(item)) {
                out.addProperty(item, "none");
            }
        }
        long slot = 0;
        for (JsonObject s : b.slotsOf(num(q, "driver_id"))) {
            if (!start(job).isBefore(b.time(str(s, "start"))) && start(job).isBefore(b.time(str(s, "end")))) {
                slot = num(s, "id");
            }
        }
        out.addProperty("agenda_slot_id", slot);
        out.add("available_actions", actions(q, index));
        ZonedDateTime expected = start(job);
        int eta = 0;
        JsonElement position = b.drivers.containsKey(num(q, "driver_id")) ? b.drivers.get(num(q, "driver_id")).get("position") : null;
        if ("way_to".equals(str(job, "state")) && position != null && position.isJsonObject()) {
            JsonObject at = position.getAsJsonObject();
            JsonObject address = job.getAsJsonObject("address");
            eta = minutes(km(dbl(at, "lat"), dbl(at, "lng"), dbl(address, "lat"), dbl(address, "long")));
            expected = b.now().plusMinutes(eta);
        }
        out.addProperty("eta", eta);
        out.addProperty("estimated_date", b.iso(expected));
        out.addProperty("expected_time", b.iso(start(job)));
        return out;
    }

    /** Driving time in minutes for a straight-line distance: 30% detour at 30 km/h. */
    private static int minutes(double km) {
        return (int) Math.max(1, Math.ceil(km * 1.3 / 30 * 60));
    }

    /**
     * GET drivers/{d}/activity: the driver's requests with their jobs, the jobs still to do or to be paid (earliest
     * first), the jobs done (latest first) and the agenda slots with their breaks.
     */
    JsonObject activity(long driverId) {
        JsonArray requests = new JsonArray();
        List<JsonObject[]> incoming = new ArrayList<>();
        List<JsonObject[]> past = new ArrayList<>();
        for (JsonObject q : requestsOf(driverId)) {
            requests.add(requestOut(q));
            for (int i = 0; i < jobs(q).size(); i++) {
                JsonObject job = jobs(q).get(i);
                boolean over = finished(q) || "done".equals(str(job, "state")) && actions(q, i).size() == 0
                        || "perso_created".equals(state(q)) && end(job).isBefore(b.now());
                (over ? past : incoming).add(new JsonObject[]{q, job, jobOut(q, i)});
            }
        }
        incoming.sort(Comparator.comparing(j -> start(j[1])));
        past.sort(Comparator.comparing((JsonObject[] j) -> start(j[1])).reversed());
        JsonArray agenda = new JsonArray();
        for (JsonObject s : b.slotsOf(driverId)) {
            JsonObject slot = copy(s, "id", "start", "end", "start_address", "end_address");
            JsonArray breaks = new JsonArray();
            for (JsonObject br : objects(s.getAsJsonArray("breaks"))) {
                JsonObject out = copy(br, "id", "start", "end");
                out.addProperty("agenda_slot_id", num(s, "id"));
                out.addProperty("duration", Duration.between(b.time(str(br, "start")), b.time(str(br, "end"))).toMinutes());
                breaks.add(out);
            }
            slot.add("breaks", breaks);
            agenda.add(slot);
        }
        JsonObject out = new JsonObject();
        out.add("incoming_jobs", column(incoming));
        out.add("past_jobs", column(past));
        out.add("requests", requests);
        out.add("agenda_slots", agenda);
        return out;
    }

    private static JsonArray column(List<JsonObject[]> jobs) {
        JsonArray out = new JsonArray();
        jobs.forEach(j -> out.add(j[2]));
        return out;
    }

    /** Jobs of the driver's live requests that fall in an agenda slot. */
    int jobsIn(long driverId, JsonObject slot) {
        int count = 0;
        for (JsonObject q : requestsOf(driverId)) {
            for (JsonObject job : jobs(q)) {
                if (!finished(q) && !"done".equals(str(job, "state")) && !start(job).isBefore(b.time(str(slot, "start")))
                        && start(job).isBefore(b.time(str(slot, "end")))) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Acceptance rate (the share of the requests offered that were accepted, 0 to 1), revenue and average note between from and to. */
    JsonObject statistics(long driverId, ZonedDateTime from, ZonedDateTime to) {
        int offered = 0;
        int accepted = 0;
        long revenue = 0;
        double notes = 0;
        int noted = 0;
        for (JsonObject q : requests()) {
            ZonedDateTime at = start(jobs(q).get(0));
            if (at.isBefore(from) || !at.isBefore(to)) {
                continue;
            }
            if (contains(q.getAsJsonArray("offered_to"), driverId)) {
                offered++;
                if (num(q, "accepted_by") == driverId) {
                    accepted++;
                }
            }
            if (num(q, "driver_id") == driverId && "done".equals(state(q))) {
                revenue += driverCents(q);
                if (q.has("note")) {
                    notes += dbl(q, "note");
                    noted++;
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("acceptance_rate", offered == 0 ? null : Math.round(1000.0 * accepted / offered) / 1000.0);
        out.addProperty("average_note", noted == 0 ? null : Math.round(10 * notes / noted) / 10.0);
        out.addProperty("revenue", money(revenue));
        return out;
    }

    /** The older client's form of a request (Ride), for the calls that answer with one. */
    private JsonObject legacyRide(JsonObject q) {
        JsonObject out = copy(q, "id", "state", "request_type", "payment_type", "payment_status", "comment", "flight_number",
                "company_name", "is_updatable_by_driver", "is_price_updatable_by_driver", "customer", "payment_page_url");
        JsonObject first = jobs(q).get(0);
        JsonObject last = jobs(q).get(jobs(q).size() - 1);
        out.addProperty("type", Integer.parseInt(str(q, "type")));
        out.add("address_pick_up", first.get("address").deepCopy());
        out.add("address_drop_off", last.get("address").deepCopy());
        out.addProperty("pick_up_date", start(first).toLocalDateTime().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        out.addProperty("ride_date", start(first).format(Backend.LOCAL));
        out.addProperty("drop_off_date", start(last).format(Backend.LOCAL));
        out.add("pick_up_time_window", first.get("time_window").deepCopy());
        out.add("drop_off_time_window", last.get("time_window").deepCopy());
        out.addProperty("customer_price", num(q, "price_cents"));
        out.addProperty("customer_price_string", money(num(q, "price_cents")));
        out.addProperty("driver_price", String.format(Locale.ROOT, "%.2f", driverCents(q) / 100.0));
        out.addProperty("driver_price_string", money(driverCents(q)));
        out.add("vehicle_type", b.vehicleType(num(q, "vehicle_type_id")));
        return out;
    }

    // ---------------------------------------------------------------- actions

    /**
     * POST drivers/{d}/requests/{r}/actions: ?name= (the app) or ?action_id= (the older client, answered with its
     * rides). Job actions sent here apply to the request's current job.
     */
    private JsonElement requestAction(Call c) {
        long driverId = b.self(c, 1);
        JsonObject q = own(driverId, c.id(2));
        String name = c.query("name");
        boolean legacy = name == null;
        if (legacy) {
            name = LEGACY_ACTIONS.get(Backend.parseInt(c.query("action_id"), -1));
            if (name == null) {
                throw new Failure(422, "Unknown action");
            }
        }
        String message = blank(c.field("message")) ? c.field("cancel_msg") : c.field("message");
        ZonedDateTime now = b.now();
        switch (name) {
            case "accept":
                need(q, "assigned", name);
                q.addProperty("state", "accepted");
                q.addProperty("accepted_by", driverId);
                q.addProperty("accepted_at", b.iso(now));
                for (JsonObject job : jobs(q)) {
                    job.addProperty("state", "accepted");
                }
                break;
            case "refuse":
            case "refuse_live_ride":
            case "ignore":
                need(q, "assigned", name);
                arr(q, name.startsWith("refuse") ? "refused_by" : "ignored_by").add(driverId);
                handBack(q, message);
                break;
            case "acknowledge":
                need(q, "assigned", name);
                q.addProperty("acknowledged_at", b.iso(now));
                break;
            case "cancel":
                if (!has(actions(q, 0), "cancel")) {
                    throw new Failure(422, "This request can't be cancelled now");
                }
                if (blank(message)) {
                    throw new Failure(422, "Say why you cancel");
                }
                arr(q, "cancelled_by").add(driverId);
                handBack(q, message);
                break;
            case "way_to":
            case "wait":
            case "done":
            case "no_show":
                int index = current(q);
                if (index < 0) {
                    throw new Failure(422, "This request is over");
                }
                doJob(driverId, q, index, name, c);
                break;
            default:
                throw new Failure(422, "The action " + name + " isn't sent to the server");
        }
        if (legacy) {
            JsonArray rides = new JsonArray();
            for (JsonObject r : requestsOf(driverId)) {
                rides.add(legacyRide(r));
            }
            return rides;
        }
        return activity(driverId);
    }

    private static void need(JsonObject q, String state, String action) {
        if (!state.equals(state(q))) {
            throw new Failure(422, "The request is " + state(q) + ": " + action + " isn't possible");
        }
    }

    /** Back to the office: no driver, jobs unassigned. */
    private void handBack(JsonObject q, String message) {
        q.add("driver_id", null);
        q.addProperty("state", "unassigned");
        q.addProperty("handed_back_because", message);
        for (JsonObject job : jobs(q)) {
            job.addProperty("state", "assigned");
        }
    }

    /** POST drivers/{d}/jobs/{j}/actions?name=. */
    private JsonObject jobAction(Call c) {
        long driverId = b.self(c, 1);
        for (JsonObject q : requestsOf(driverId)) {
            List<JsonObject> jobs = jobs(q);
            for (int i = 0; i < jobs.size(); i++) {
                if (num(jobs.get(i), "job_id") == c.id(2)) {
                    doJob(driverId, q, i, c.query("name"), c);
                    return activity(driverId);
                }
            }
        }
        throw new Failure(404, "No job " + c.id(2));
    }

    /**
     * way_to: no other request in progress and no earlier one waiting, unless forced (force_action=true);
     * done: its prerequisites met, and past the free delay at a pick-up, the driver says whether a delay fee is due
     * (delay_fee_confirmed).
     */
    private void doJob(long driverId, JsonObject q, int index, String name, Call c) {
        if (name == null || !has(actions(q, index), name)) {
            throw new Failure(422, "The action " + name + " isn't possible on this job now");
        }
        List<JsonObject> jobs = jobs(q);
        JsonObject job = jobs.get(index);
        String p = position(index, jobs.size());
        boolean forced = "true".equals(c.field("force_action"));
        ZonedDateTime now = b.now();
        switch (name) {
            case "way_to":
                for (JsonObject other : requestsOf(driverId)) {
                    if (other != q && !forced && inProgress(other)) {
                        throw new Failure(422, "Another request is in progress", "Request " + str(other, "reservation_code")
                                + " isn't finished yet.", "change_request_status", null);
                    }
                }
                if (index == 0 && !forced) {
                    for (JsonObject other : requestsOf(driverId)) {
                        if (other != q && "accepted".equals(state(other)) && start(jobs(other).get(0)).isBefore(start(job))) {
                            throw new Failure(422, "An earlier job is planned", "Request " + str(other, "reservation_code")
                                    + " comes first in your agenda.", "job_before_in_agenda", null);
                        }
                    }
                }
                job.addProperty("way_to_at", b.iso(now));
                break;
            case "wait":
                job.addProperty("wait_started_at", b.iso(now));
                break;
            case "done":
                List<String> missing = prerequisites(q, index);
                if (!missing.isEmpty()) {
                    throw new Failure(422, "Still to do first: " + String.join(", ", missing));
                }
                if ("pick_up".equals(str(job, "type")) && job.has("wait_started_at")) {
                    long waited = Duration.between(b.time(str(job, "wait_started_at")), now).toMinutes();
                    long over = waited - num(q, "free_delay_time");
                    long fee = over * num(q, "delay_fee_per_min_cents");
                    String confirmed = c.field("delay_fee_confirmed");
                    if (fee > 0 && confirmed == null) {
                        JsonObject info = new JsonObject();
                        info.addProperty("delay_fee", fee);
                        info.addProperty("delay_in_mn", over);
                        info.addProperty("delay_fee_formatted", money(fee));
                        throw new Failure(422, "Waiting time", "The customer was " + over + " min late: charge "
                                + money(fee) + "?", "confirm_delay_fee", info);
                    }
                    if (fee > 0 && "true".equals(confirmed)) {
                        q.addProperty("price_cents", num(q, "price_cents") + fee);
                        q.addProperty("delay_fee_cents", fee);
                    }
                }
                job.addProperty("done_at", b.iso(now));
                if (index == jobs.size() - 1) {
                    job.addProperty("state", "done");
                    boolean due = "in_car".equals(str(q, "payment_type")) && "to_be_paid".equals(str(q, "payment_status"))
                            && num(q, "price_cents") > 0;
                    if (due) {
                        q.addProperty("state", "job_N_done");
                    } else {
                        finish(q);
                    }
                    return;
                }
                break;
            case "no_show":
                job.addProperty("state", "done");
                q.addProperty("state", "no_show");
                q.addProperty("done_at", b.iso(now));
                return;
            default:
                throw new Failure(422, "Unknown action " + name);
        }
        job.addProperty("state", name);
        q.addProperty("state", "job_" + p + "_" + name);
    }

    /** Names the current job again by its place, after the jobs changed. */
    private static void restate(JsonObject q) {
        if (!state(q).startsWith("job_")) {
            return;
        }
        List<JsonObject> jobs = jobs(q);
        int lastDone = -1;
        for (int i = 0; i < jobs.size(); i++) {
            String s = str(jobs.get(i), "state");
            if ("way_to".equals(s) || "wait".equals(s)) {
                q.addProperty("state", "job_" + position(i, jobs.size()) + "_" + s);
                return;
            }
            if ("done".equals(s)) {
                lastDone = i;
            }
        }
        if (lastDone >= 0) {
            q.addProperty("state", "job_" + position(lastDone, jobs.size()) + "_done");
        }
    }

    private void finish(JsonObject q) {
        q.addProperty("state", "done");
        q.addProperty("done_at", b.iso(b.now()));
    }

    // ---------------------------------------------------------------- changes, quotes, pictures, payments

    /** PATCH drivers/{d}/requests/{r}: {price} or {cluster_price} in cents, or {address_drop_off, stops} for a quote. */
    private JsonObject patchRequest(Call c) {
        long driverId = b.self(c, 1);
        JsonObject q = own(driverId, c.id(2));
        JsonObject body = c.json();
        if (body.has("price") || body.has("cluster_price")) {
            if (!flag(q, "is_price_updatable_by_driver") || finished(q)) {
                throw new Failure(422, "The price of this request can't be changed");
            }
            long cents = num(body, body.has("price") ? "price" : "cluster_price");
            if (cents <= 0) {
                throw new Failure(422, "The price must be above zero");
            }
            List<JsonObject> cluster = new ArrayList<>();
            for (JsonObject other : requestsOf(driverId)) {
                if (other == q || body.has("cluster_price") && q.has("cluster_id")
                        && str(q, "cluster_id").equals(str(other, "cluster_id"))) {
                    cluster.add(other);
                }
            }
            // a cluster price is shared out; the first request takes the remainder
            for (int i = 0; i < cluster.size(); i++) {
                long share = cents / cluster.size() + (i == 0 ? cents % cluster.size() : 0);
                cluster.get(i).addProperty("price_cents", share);
                cluster.get(i).addProperty("price_set_by_driver", true);
            }
            return requestOut(q);
        }
        if (!canUpdate(q, "drop_off") || finished(q)) {
            throw new Failure(422, "The addresses of this request can't be changed");
        }
        JsonObject dropOff = body.getAsJsonObject("address_drop_off");
        if (dropOff == null || !dropOff.has("lat") || !dropOff.has("long")) {
            throw new Failure(422, "A drop-off address with its position is required");
        }
        JsonArray stops = body.has("stops") && body.get("stops").isJsonArray() ? body.getAsJsonArray("stops") : new JsonArray();
        JsonObject pickUp = jobs(q).get(0).getAsJsonObject("address");
        double km = 0;
        double[] at = {dbl(pickUp, "lat"), dbl(pickUp, "long")};
        List<JsonObject> route = new ArrayList<>(objects(stops));
        route.add(dropOff);
        for (JsonObject point : route) {
            km += km(at[0], at[1], dbl(point, "lat"), dbl(point, "long"));
            at = new double[]{dbl(point, "lat"), dbl(point, "long")};
        }
        JsonObject tariff = b.seed.getAsJsonObject("tariff");
        double surge = q.has("surge_coefficient") ? dbl(q, "surge_coefficient") : 1;
        long cents = Math.round((num(tariff, "base_cents") + num(tariff, "per_km_cents") * km) * surge);
        JsonObject quote = new JsonObject();
        quote.addProperty("id", b.newId());
        quote.addProperty("request_id", num(q, "id"));
        quote.addProperty("driver_id", driverId);
        quote.addProperty("price_cents", cents);
        quote.addProperty("minutes", minutes(km));
        quote.add("address_drop_off", dropOff);
        quote.add("stops", stops);
        quote.addProperty("status", "pending");
        quotes.put(num(quote, "id"), quote);
        JsonObject shown = new JsonObject();
        shown.addProperty("id", num(quote, "id"));
        shown.addProperty("customer_price_formatted", money(cents));
        JsonObject out = new JsonObject();
        out.add("quote", shown);
        return out;
    }

    private static boolean canUpdate(JsonObject q, String what) {
        for (JsonElement e : arr(q, "can_update")) {
            if (what.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject quoteOf(Call c) {
        long driverId = b.self(c, 1);
        JsonObject quote = quotes.get(c.id(2));
        if (quote == null || num(quote, "driver_id") != driverId) {
            throw new Failure(404, "No quote " + c.id(2));
        }
        return quote;
    }

    /**
     * The driver confirms a quote: refused for "payment" when a ride paid online would cost more, for "availability"
     * when it would end after the driver's next request starts; else the new route and price apply, and the request
     * takes the quote's id.
     */
    private JsonObject validateQuote(Call c) {
        JsonObject quote = quoteOf(c);
        if (!"pending".equals(str(quote, "status"))) {
            throw new Failure(422, "This quote was already answered");
        }
        long driverId = num(quote, "driver_id");
        JsonObject q = own(driverId, num(quote, "request_id"));
        ZonedDateTime begin = inProgress(q) ? b.now() : start(jobs(q).get(0));
        ZonedDateTime newEnd = begin.plusMinutes(num(quote, "minutes"));
        String reason = null;
        if ("live".equals(str(q, "payment_type")) && num(quote, "price_cents") > num(q, "price_cents")) {
            reason = "payment";
        }
        for (JsonObject other : requestsOf(driverId)) {
            ZonedDateTime next = start(jobs(other).get(0));
            if (other != q && "accepted".equals(state(other)) && next.isAfter(begin) && next.isBefore(newEnd)) {
                reason = "availability";
            }
        }
        if (reason != null) {
            quote.addProperty("status", "refused");
            quote.addProperty("reason", reason);
            return new JsonObject();
        }
        quote.addProperty("status", "confirmed");
        List<JsonObject> jobs = jobs(q);
        JsonObject last = jobs.get(jobs.size() - 1);
        JsonArray updated = new JsonArray();
        for (JsonObject job : jobs) {
            // stops not reached yet give way to the new ones
            boolean ahead = "accepted".equals(str(job, "state")) || "assigned".equals(str(job, "state"));
            if (job != last && !("additional_stop".equals(str(job, "type")) && ahead)) {
                updated.add(job);
            }
        }
        for (JsonObject stop : objects(quote.getAsJsonArray("stops"))) {
            JsonObject address = new JsonObject();
            address.add("name", stop.get("name"));
            address.add("lat", stop.get("lat"));
            address.add("long", stop.get("long"));
            JsonObject job = job("additional_stop", address, start(last), end(last), str(last, "state"));
            updated.add(job);
        }
        last.add("address", quote.getAsJsonObject("address_drop_off").deepCopy());
        JsonObject window = new JsonObject();
        window.addProperty("start", b.iso(newEnd));
        window.addProperty("end", b.iso(newEnd.plusMinutes(10)));
        last.add("time_window", window);
        updated.add(last);
        q.add("jobs", updated);
        q.addProperty("price_cents", num(quote, "price_cents"));
        q.remove("address_to_set");
        // the changed booking goes on under the quote's id, which the app takes as the request's new id
        q.addProperty("replaces", num(q, "id"));
        q.addProperty("id", num(quote, "id"));
        restate(q);
        return new JsonObject();
    }

    private JsonObject quoteStatus(Call c) {
        JsonObject quote = quoteOf(c);
        JsonObject out = new JsonObject();
        out.addProperty("status", str(quote, "status"));
        if (quote.has("reason")) {
            JsonObject infos = new JsonObject();
            infos.addProperty("reason", str(quote, "reason"));
            out.add("infos", infos);
        }
        return out;
    }

    /** A package picture (picture_type 0) or the signature (1), for the first job still waiting for it. */
    private JsonObject picture(Call c) {
        long driverId = b.self(c, 1);
        JsonObject q = own(driverId, c.id(2));
        byte[] picture = c.part("picture");
        if (picture == null || picture.length == 0) {
            throw new Failure(422, "The picture is missing");
        }
        String item = "1".equals(c.query("picture_type")) ? "signature" : "photo";
        for (JsonObject job : jobs(q)) {
            if ("todo".equals(str(job, item))) {
                job.addProperty(item, "done");
                job.addProperty(item + "_bytes", picture.length);
                JsonObject out = new JsonObject();
                out.addProperty("url", b.server() + "/pictures/" + num(job, "job_id") + "/" + item + ".jpg");
                return out;
            }
        }
        throw new Failure(422, "No " + item + " is expected for this request");
    }

    private JsonObject payInCash(Call c) {
        JsonObject q = own(b.self(c, 1), c.id(2));
        if (!"to_be_paid".equals(str(q, "payment_status"))) {
            throw new Failure(422, "This request is already paid");
        }
        q.addProperty("payment_status", "paid");
        q.addProperty("paid_by", "cash");
        if ("job_N_done".equals(state(q))) {
            finish(q);
        }
        return requestOut(q);
    }

    /** Sends the payment page to the customer (channel sms and a phone number); the customer then pays there. */
    private JsonObject paymentLink(Call c) {
        JsonObject q = own(b.self(c, 1), c.id(2));
        if (blank(str(q, "payment_page_url")) || !"to_be_paid".equals(str(q, "payment_status"))) {
            throw new Failure(422, "There is nothing to pay online for this request");
        }
        String phone = c.field("phone_number");
        if (!"sms".equals(c.field("channel")) || blank(phone) || !phone.trim().matches("\\+?[0-9 ]{6,}")) {
            throw new Failure(422, "A phone number is needed to send the payment link");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("channel", "sms");
        sent.addProperty("phone_number", phone.trim());
        sent.addProperty("at", b.iso(b.now()));
        arr(q, "payment_links").add(sent);
        return new JsonObject();
    }

    private JsonObject bill(Call c) {
        JsonObject q = own(b.self(c, 1), c.id(2));
        String email = c.field("email");
        if (blank(email) || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(422, "This email isn't valid");
        }
        if (!"done".equals(state(q))) {
            throw new Failure(422, "The invoice can be sent once the request is done");
        }
        arr(q, "invoices_sent_to").add(email.trim());
        return new JsonObject();
    }

    private JsonObject message(Call c) {
        long driverId = b.self(c, 1);
        JsonObject q = own(driverId, c.id(2));
        String text = c.field("text");
        if (blank(text)) {
            throw new Failure(422, "The message is empty");
        }
        JsonObject m = new JsonObject();
        m.addProperty("driver_id", driverId);
        m.addProperty("text", text.trim());
        m.addProperty("at", b.iso(b.now()));
        arr(q, "messages").add(m);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- proposals, personal and free rides

    private JsonObject proposalFor(Call c, long driverId) {
        for (JsonObject p : objects(b.seed.getAsJsonArray("ride_proposals"))) {
            if (num(p, "id") == c.id(2) && contains(p.getAsJsonArray("offered_to"), driverId)) {
                return p;
            }
        }
        throw new Failure(404, "No proposal " + c.id(2));
    }

    private boolean open(JsonObject p) {
        return "open".equals(str(p, "status"))
                && b.time(str(p, "created_at")).plusSeconds(num(p, "timeout_duration")).isAfter(b.now());
    }

    private JsonObject request(long id) {
        for (JsonObject q : requests()) {
            if (num(q, "id") == id) {
                return q;
            }
        }
        return null;
    }

    /** A proposal as the driver sees it: the first request's addresses, price, and the distance from the driver. */
    private JsonObject proposal(Call c) {
        long driverId = b.self(c, 1);
        JsonObject p = proposalFor(c, driverId);
        if (!open(p)) {
            throw new Failure(410, "This proposal is over");
        }
        JsonObject q = request(p.getAsJsonArray("request_ids").get(0).getAsLong());
        JsonObject out = copy(p, "id", "process", "timeout_duration");
        out.addProperty("requests_count", p.getAsJsonArray("request_ids").size());
        out.addProperty("estimated_datetime", b.iso(start(jobs(q).get(0))));
        out.addProperty("formatted_price", money(driverCents(q)));
        JsonArray addresses = new JsonArray();
        for (JsonObject job : jobs(q)) {
            addresses.add(job.get("address").deepCopy());
        }
        out.add("addresses", addresses);
        JsonElement at = b.drivers.get(driverId).get("position");
        if (at != null && at.isJsonObject()) {
            JsonObject pickUp = jobs(q).get(0).getAsJsonObject("address");
            out.addProperty("distance", Math.round(10 * km(dbl(at.getAsJsonObject(), "lat"), dbl(at.getAsJsonObject(), "lng"),
                    dbl(pickUp, "lat"), dbl(pickUp, "long"))) / 10.0);
        }
        return out;
    }

    /** The first driver to accept an open proposal gets its requests, accepted; later ones get 409. */
    private JsonObject answerProposal(Call c) {
        long driverId = b.self(c, 1);
        JsonObject p = proposalFor(c, driverId);
        if (!open(p)) {
            throw new Failure(409, "This proposal is no longer available");
        }
        if ("refuse".equals(c.path(3))) {
            arr(p, "refused_by").add(driverId);
            if (p.getAsJsonArray("refused_by").size() >= p.getAsJsonArray("offered_to").size()) {
                p.addProperty("status", "refused");
            }
            return new JsonObject();
        }
        p.addProperty("status", "accepted");
        p.addProperty("accepted_by", driverId);
        for (JsonElement id : p.getAsJsonArray("request_ids")) {
            JsonObject q = request(id.getAsLong());
            q.addProperty("driver_id", driverId);
            q.addProperty("state", "accepted");
            q.addProperty("accepted_by", driverId);
            arr(q, "offered_to").add(driverId);
            for (JsonObject job : jobs(q)) {
                job.addProperty("state", "accepted");
            }
        }
        return new JsonObject();
    }

    private static JsonObject address(JsonObject from) {
        if (from == null || !from.has("lat") || !from.has("long")) {
            throw new Failure(422, "Both addresses need a position");
        }
        return copy(from, "name", "complement", "zip_code", "lat", "long");
    }

    private JsonObject job(String type, JsonObject address, ZonedDateTime start, ZonedDateTime end, String state) {
        JsonObject job = new JsonObject();
        job.addProperty("job_id", b.newId());
        job.addProperty("type", type);
        job.addProperty("state", state);
        job.add("address", address);
        JsonObject window = new JsonObject();
        window.addProperty("start", b.iso(start));
        window.addProperty("end", b.iso(end));
        job.add("time_window", window);
        return job;
    }

    private JsonObject newRequest(long driverId, String type, String state, JsonObject... jobs) {
        JsonObject q = new JsonObject();
        q.addProperty("id", b.newId());
        q.addProperty("driver_id", driverId);
        q.addProperty("state", state);
        q.addProperty("type", type);
        q.addProperty("request_type", "Passenger");
        q.addProperty("vehicle_type_id", b.primaryTypes(driverId).get(0));
        q.addProperty("price_cents", 0);
        q.addProperty("payment_type", "in_car");
        q.addProperty("company_name", str(b.company, "name"));
        q.addProperty("delay_fee_per_min_cents", 0);
        JsonArray list = new JsonArray();
        for (JsonObject job : jobs) {
            list.add(job);
        }
        q.add("jobs", list);
        b.seed.getAsJsonArray("requests").add(q);
        return q;
    }

    /** An unavailability of the driver's own (type 5), which may not overlap a request of theirs. */
    private JsonObject personalRide(Call c) {
        long driverId = b.self(c, 1);
        if (!flag(b.company, "driver_can_create_personal_ride")) {
            throw new Failure(403, "Your company doesn't allow personal rides");
        }
        JsonObject body = c.json();
        JsonObject from = address(body.getAsJsonObject("address_pick_up"));
        JsonObject to = address(body.getAsJsonObject("address_drop_off"));
        ZonedDateTime start = b.time(str(body, "ride_date"));
        if (start == null) {
            throw new Failure(422, "ride_date is required");
        }
        ZonedDateTime end = blank(str(body, "ride_date_end")) ? start.plusMinutes(minutes(km(dbl(from, "lat"), dbl(from, "long"),
                dbl(to, "lat"), dbl(to, "long")))) : b.time(str(body, "ride_date_end"));
        if (!end.isAfter(start)) {
            throw new Failure(422, "It must end after it starts");
        }
        for (JsonObject q : requestsOf(driverId)) {
            List<JsonObject> jobs = jobs(q);
            if (!finished(q) && start.isBefore(end(jobs.get(jobs.size() - 1))) && end.isAfter(start(jobs.get(0)))) {
                throw new Failure(422, "You have a request at that time (" + str(q, "reservation_code") + ")");
            }
        }
        JsonObject q = newRequest(driverId, "5", "perso_created",
                job("pick_up", from, start, start, "accepted"), job("drop_off", to, end, end, "accepted"));
        q.addProperty("comment", str(body, "comment"));
        q.addProperty("payment_status", "paid");
        return legacyRide(q);
    }

    private JsonObject estimateDropOff(Call c) {
        b.self(c, 1);
        ZonedDateTime start = b.time(c.query("ride_date"));
        double km;
        try {
            km = km(Double.parseDouble(c.query("address_pick_up_lat")), Double.parseDouble(c.query("address_pick_up_long")),
                    Double.parseDouble(c.query("address_drop_off_lat")), Double.parseDouble(c.query("address_drop_off_long")));
        } catch (RuntimeException e) {
            throw new Failure(422, "Both positions are required");
        }
        if (start == null) {
            throw new Failure(422, "ride_date is required");
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", start.plusMinutes(minutes(km)).format(Backend.LOCAL));
        return out;
    }

    /**
     * A passenger met in the street: the ride starts at the driver's position, the driver at the pick-up; the
     * drop-off address and the price are set by the driver before the end.
     */
    private JsonObject freeRide(Call c) {
        long driverId = b.inOffice(c);
        if (!flag(b.company, "driver_can_create_asap_free_ride")) {
            throw new Failure(403, "Your company doesn't allow free rides");
        }
        if (hasActiveRide(driverId)) {
            throw new Failure(422, "Finish the request in progress first");
        }
        JsonObject body = c.json();
        if (!body.has("lat") || !body.has("long")) {
            throw new Failure(422, "Your position is required");
        }
        JsonObject here = new JsonObject();
        here.addProperty("name", "");
        here.add("lat", body.get("lat"));
        here.add("long", body.get("long"));
        ZonedDateTime now = b.now();
        JsonObject pickUp = job("pick_up", here, now, now, "wait");
        pickUp.addProperty("wait_started_at", b.iso(now));
        JsonObject q = newRequest(driverId, "1", "job_1_wait", pickUp, job("drop_off", here.deepCopy(), now, now, "accepted"));
        q.addProperty("accepted_by", driverId);
        q.addProperty("payment_status", "to_be_paid");
        q.addProperty("is_price_updatable_by_driver", true);
        q.addProperty("is_updatable_by_driver", true);
        q.addProperty("address_to_set", true);
        JsonArray canUpdate = new JsonArray();
        canUpdate.add("drop_off");
        canUpdate.add("price");
        q.add("can_update", canUpdate);
        return legacyRide(q);
    }
}
