package com.evladex.chauffeur.model.eventbus;

/**
 * A proximity notification to show for a job, kept sticky until an activity resumes to show it.
 */
public class ShowNotificationEvent {

    private final long jobId;

    /**
     * The push type, such as "wait_notification".
     */
    private final String notificationType;

    /**
     * Both values are final, so every subscriber of the sticky event reads the same job and type.
     */
    public ShowNotificationEvent(long jobId, String notificationType) {
        this.jobId = jobId;
        this.notificationType = notificationType;
    }

    public long getJobId() {
        return jobId;
    }

    public String getNotificationType() {
        return notificationType;
    }
}
