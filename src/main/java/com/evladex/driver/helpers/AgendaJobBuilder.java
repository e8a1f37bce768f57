/*
 * Turns a list of jobs plus the stored agendas and their breaks into one flat list of display
 * items. build() runs sort() only while the item list is still empty, then clears actors on job
 * groups and links groups that share a request. sort() first emits request groups for jobs whose
 * agenda id matches no stored agenda, then drains the agenda list, emitting each agenda's start,
 * breaks interleaved before its job groups, its end and any later breaks. The helpers share
 * currentAgenda and currentRequest, so the order in which they are called decides which agenda and
 * request new items are tied to.
 */
package com.evladex.driver.helpers;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.driver.data.models.Agenda;
import com.evladex.driver.data.models.AgendaItem;
import com.evladex.driver.data.models.AgendaJobItem;
import com.evladex.driver.data.models.Break;
import com.evladex.driver.data.models.BreakItem;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobItem;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.RequestItem;
import com.evladex.driver.data.repositories.IAgendaRepository;
import com.evladex.driver.data.repositories.IRequestRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public class AgendaJobBuilder {

    private List<Job> jobs;
    /**
     * Output list; sort() fills it only on the first build(), so later build() calls reuse it.
     */
    private List<AgendaJobItem> items;
    /**
     * Agenda the add* helpers attach items to; every one of them does nothing while this is null.
     */
    private Agenda currentAgenda;
    /**
     * Request loaded by the last addNewJobsItem call, read when each following JobItem is created.
     */
    private Request currentRequest;
    /**
     * Agendas not yet emitted; sort() replaces it with the repository list and consumes it from
     * the front.
     */
    private List<Agenda> notAddedAgendas;

    private IRequestRepository requestRepo;
    private IAgendaRepository agendaRepo;

    public AgendaJobBuilder(List<Job> jobs, IRequestRepository requestsRepo, IAgendaRepository agendaRepo) {
        this.requestRepo = requestsRepo;
        this.agendaRepo = agendaRepo;
        this.jobs = jobs;
        this.items = new ArrayList<>();
        this.notAddedAgendas = new ArrayList<>();
    }

    /**
     * Later calls skip sort() but still rerun clearActors() and addLinks() over the same items.
     */
    public List<AgendaJobItem> build() {
        if (items.isEmpty()) sort();
        clearActors();
        addLinks();
        return items;
    }

    // Return all jobs that do not have agenda
    private List<Job> getNoAgendaJobs(List<Agenda> agendas, List<Job> jobs) {
        // Keeps the jobs' order. For example, agenda ids [5, 7] and jobs with agenda ids 5, 9, 7,
        // 9 return the two jobs with agenda 9.
        List<Long> agendasIds = new ArrayList<>();
        if (agendas != null && !agendas.isEmpty()) {
            // extract agendas ids
            for (Agenda agenda : agendas) agendasIds.add(agenda.getId());
        }
        List<Job> noAgendaJobs = new ArrayList<>();
        if (jobs != null && !jobs.isEmpty()) {
            for (int i = 0; i < jobs.size(); i++) {
                // ignore jobs whose agenda id belongs to a known agenda
                if (!agendasIds.contains(jobs.get(i).getAgendaId())) {
                    noAgendaJobs.add(jobs.get(i));
                }
            }
        }
        return noAgendaJobs;
    }

    private void sort() {
        // With no jobs the output holds only agendas, breaks and placeholders, and no agenda end
        // is flagged as last by this path.
        if (jobs == null || jobs.isEmpty()) {
            addOnlyAgendas();
            return;
        }
        notAddedAgendas = agendaRepo.findAll();
        List<Job> noAgendaJobs = getNoAgendaJobs(notAddedAgendas, jobs);

        // create job items for no agenda jobs
        if (!noAgendaJobs.isEmpty()) {
            RequestItem item = new RequestItem();
            for (int i = 0; i < noAgendaJobs.size(); i++) {
                Job job = noAgendaJobs.get(i);
                if (i == 0) {
                    addNewJobsItem(item, job);
                } else {
                    Job previousJob = noAgendaJobs.get(i - 1);
                    if ((previousJob == null) || (job.getRequestId() != previousJob.getRequestId())) {
                        item = new RequestItem();
                        addNewJobsItem(item, job);
                    }
                }
                // addNewJobsItem must run before this line, because JobItem takes currentRequest,
                // which that call sets.
                item.add(new JobItem(noAgendaJobs.get(i), currentRequest));
            }
        }

        // This item is replaced whenever a new request group is opened.
        RequestItem item = new RequestItem();
        // create list with job as agendaItem->breaks->jobs->...->agendaItem->breakItems
        while (!notAddedAgendas.isEmpty()) {
            currentAgenda = notAddedAgendas.get(0);
            notAddedAgendas.remove(0);
            addAgendaStart();
            boolean hasRequestGroup = false;
            List<Break> agendaBreakList = null;
            // A present but empty break list stays null here, which later lets the empty-agenda
            // placeholder be emitted.
            if (currentAgenda.getBreaksList() != null && !currentAgenda.getBreaksList().isEmpty()) {
                agendaBreakList = currentAgenda.getBreaksList();
            }
            for (int i = 0; i < jobs.size(); i++) {
                Job job = jobs.get(i);
                if (job.getAgendaId() == currentAgenda.getId()) {
                    // The agenda's first job always opens a group; after that the previous job is
                    // taken from the full job list.
                    if (!hasRequestGroup) {
                        item = new RequestItem();
                        // Breaks are only checked when a group opens, so a break that falls
                        // between two jobs of one group is emitted before that group or after the
                        // jobs.
                        addBreaksIfBeforeJob(agendaBreakList, job);
                        addNewJobsItem(item, job);
                        hasRequestGroup = true;
                    } else {
                        // Because i - 1 indexes the full list, agenda ids A, B, A with one request
                        // id keep the third job in the first A group, as the B job between them
                        // has the same request.
                        Job previousJob = jobs.get(i - 1);
                        if ((previousJob == null) || (job.getRequestId() != previousJob.getRequestId())) {
                            item = new RequestItem();
                            addBreaksIfBeforeJob(agendaBreakList, job);
                            addNewJobsItem(item, job);
                            hasRequestGroup = true;
                        }
                    }

                    item.add(new JobItem(job, currentRequest));
                }
            }

            // The placeholder goes in only when no job matched this agenda and the agenda had no
            // breaks at all.
            if (!hasRequestGroup && agendaBreakList == null) {
                addNoJobAgenda();
            }

            // Together these two calls place each remaining break before or after the agenda's end
            // marker by its start time, removing each one from the list as it is emitted.
            addBreaksBeforeAgendaEnd(agendaBreakList, currentAgenda);

            addAgendaEnd();

            addBreaksAfterAgendaEnd(agendaBreakList, currentAgenda);

            addBreaksIfLeft(agendaBreakList);
        }

        // Runs after all agendas are emitted, so only the final agenda end item in the list gets
        // the flag.
        flagLastAgendaEnd();
    }

    private boolean isBreakBeforeJob(Break b, Job job) {
        boolean isBreakBeforeJob = false;
        // The date comes from getEstimatedDate when an expected time is set, else from the time
        // window start, else it is an empty string.
        String jobDate = !TextUtils.isEmpty(job.getExpectedTime()) ? job.getEstimatedDate()
                : job.getTimeWindow() != null && !TextUtils.isEmpty(job.getTimeWindow().getStart()) ? job.getTimeWindow().getStart() : "";
        // True only when getOrder reports the break start as ASCENDING before the job date. Other
        // results, including equal times, keep the break waiting.
        if (DateExtension.getOrder(b.getStart(), jobDate) == DateExtension.DateOrder.ASCENDING) {
            isBreakBeforeJob = true;
        }
        return isBreakBeforeJob;
    }

    private boolean isBreakAfterAgendaEnd(Break b, Agenda agenda) {
        boolean isAfterEnd = false;
        // A null break or agenda counts as not after the end, so such breaks land before the end
        // marker.
        if (b != null && agenda != null) {
            if (DateExtension.getOrder(agenda.getEnd(), b.getStart()) == DateExtension.DateOrder.ASCENDING) {
                isAfterEnd = true;
            }
        }
        return isAfterEnd;
    }

    private void addBreaksIfBeforeJob(List<Break> breaks, Job job) {
        if (breaks == null || breaks.isEmpty() || job == null) {
            return;
        }
        // The iterator's remove drops each emitted break from the agenda's list, so later steps
        // cannot emit it a second time.
        Iterator<Break> iterator = breaks.iterator();
        while (iterator.hasNext()) {
            Break b = iterator.next();
            if (isBreakBeforeJob(b, job)) {
                addAgendaBreak(b);
                iterator.remove();
            }
        }
    }

    /**
     * Emits whatever is still in the list, in list order, then empties it.
     */
    private void addBreaksIfLeft(List<Break> breaks) {
        if (breaks != null && !breaks.isEmpty()) {
            for (Break b : breaks) {
                addAgendaBreak(b);
            }
            breaks.clear();
        }
    }

    private void addBreaksBeforeAgendaEnd(List<Break> breaks, Agenda agenda) {
        if (breaks == null || breaks.isEmpty()) {
            return;
        }
        Iterator<Break> iterator = breaks.iterator();
        while (iterator.hasNext()) {
            Break b = iterator.next();
            if (!isBreakAfterAgendaEnd(b, agenda)) {
                addAgendaBreak(b);
                iterator.remove();
            }
        }
    }

    private void addBreaksAfterAgendaEnd(List<Break> breaks, Agenda agenda) {
        if (breaks == null || breaks.isEmpty()) {
            return;
        }
        Iterator<Break> iterator = breaks.iterator();
        while (iterator.hasNext()) {
            Break b = iterator.next();
            if (isBreakAfterAgendaEnd(b, agenda)) {
                addAgendaBreak(b);
                iterator.remove();
            }
        }
    }

    private void flagLastAgendaEnd() {
        if (items == null || items.isEmpty()) return;
        // Walks back from the end and flags only the nearest end item. Earlier agenda ends are
        // left unchanged.
        ListIterator<AgendaJobItem> it = items.listIterator(items.size());
        AgendaJobItem item;
        while (it.hasPrevious()) {
            item = it.previous();
            if (item.getType() == AgendaJobItem.TYPE_AGENDA_END) {
                item.setIsLast(true);
                return;
            }
        }
    }

    private void addNewJobsItem(RequestItem item, Job job) {
        // The group is added to items before its request is set, so it keeps its position even if
        // getById returns null.
        items.add(item);
        currentRequest = requestRepo.getById(job.getRequestId());
        item.setRequest(currentRequest);
    }

    private void clearActors() {
        for (int i = 0; i < items.size(); i++) {
            AgendaJobItem item = items.get(i);
            // Relies on every item of TYPE_JOB being a RequestItem. Any other class with that type
            // would fail the cast.
            if (item.getType() == AgendaJobItem.TYPE_JOB) {
                RequestItem ri = (RequestItem) item;
                JobUtils.clearActors(ri.getJobs());
            }
        }

    }

    private void addLinks() {
        // First pass maps each request id to the indices of all groups for that request. Groups at
        // indices 2 and 6 for request 3 both get {2, 6}. Groups for one id receive the same Set
        // object.
        LongSparseArray<Set<Integer>> map = new LongSparseArray<>();
        for (int i = 0; i < items.size(); i++) {
            AgendaJobItem item = items.get(i);
            if (item instanceof RequestItem) {
                RequestItem requestItem = (RequestItem) item;
                if (requestItem.getRequest() != null) {
                    long id = requestItem.getRequest().getId();
                    if (map.get(id) == null) map.append(id, new HashSet<>());
                    //noinspection ConstantConditions
                    map.get(id).add(i);
                }
            }
        }
        for (AgendaJobItem item : items) {
            if (!(item instanceof RequestItem)) continue;
            RequestItem requestItem = (RequestItem) item;
            // Groups with no request get no links.
            if (requestItem.getRequest() != null) {
                requestItem.setLinks(map.get(requestItem.getRequest().getId()));
            }
        }
    }

    private void addOnlyAgendas() {
        List<Agenda> agendas = agendaRepo.findAll();
        // For each agenda: start, breaks not after the end, end, then breaks after the end. An
        // agenda without breaks gets an empty placeholder instead.
        for (Agenda agenda : agendas) {
            List<Break> agendaAfterEndBreaks = null;
            items.add(new AgendaItem(agenda, true));
            if (agenda.getBreaksList() != null && !agenda.getBreaksList().isEmpty()) {
                for (Break agendaBreak : agenda.getBreaksList()) {
                    if (isBreakAfterAgendaEnd(agendaBreak, agenda)) {
                        if (agendaAfterEndBreaks == null)
                            agendaAfterEndBreaks = new ArrayList<>();
                        agendaAfterEndBreaks.add(agendaBreak);
                    } else {
                        items.add(new BreakItem(agendaBreak));
                    }
                }
            } else {
                items.add(new AgendaItem());
            }
            items.add(new AgendaItem(agenda, false));
            if (agendaAfterEndBreaks != null && !(agendaAfterEndBreaks.isEmpty())) {
                for (Break b : agendaAfterEndBreaks) {
                    items.add(new BreakItem(b));
                }
            }
        }
    }

    private void addNewAgenda(Job previousJob, Job job) {
        // Closes the current agenda and opens the job's agenda when there is no previous job or
        // the agenda id changes.
        if (previousJob == null || (job.getAgendaId() != previousJob.getAgendaId())) {
            addAgendaEnd();
            addAgendaStart(job.getAgendaId());
        }
    }

    private void addAgendaStart(long agendaId) {
        currentAgenda = agendaRepo.getById(agendaId);
        addAgendaStart();
        // Removing the agenda from notAddedAgendas keeps a later pass over that list from emitting
        // it again.
        remove(currentAgenda);
    }

    private void addAgendaStart() {
        if (currentAgenda != null) {
            items.add(new AgendaItem(currentAgenda, true));
        }
    }

    private void addAgendaBreak(Break agendaBreak) {
        if (currentAgenda != null) {
            items.add(new BreakItem(agendaBreak));
        }
    }

    private void addNoJobAgenda() {
        if (currentAgenda != null) {
            items.add(new AgendaItem());
        }
    }

    private void addAgendaEmptyJob() {
        if (currentAgenda != null) {
            items.add(new AgendaItem());
        }
    }

    private void addAgendaEnd() {
        if (currentAgenda != null) {
            items.add(new AgendaItem(currentAgenda, false));
        }
    }

    private void addEmptyAgendas() {
        // Drains notAddedAgendas, giving each agenda a start, an empty placeholder and an end.
        while (!notAddedAgendas.isEmpty()) {
            currentAgenda = notAddedAgendas.get(0);
            notAddedAgendas.remove(0);
            addAgendaStart();
            addAgendaEmptyJob();
            addAgendaEnd();
        }
    }

    private void remove(Agenda agenda) {
        if (agenda == null) return;
        // Matches by id and removes only the first match.
        for (int i = 0; i < notAddedAgendas.size(); i++) {
            Agenda a = notAddedAgendas.get(i);
            if (a.getId() == agenda.getId()) {
                notAddedAgendas.remove(i);
                break;
            }
        }
    }
}
