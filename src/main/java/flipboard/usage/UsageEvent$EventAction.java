package flipboard.usage;

public enum UsageEvent$EventAction {
    activated,
    schedule_notification,
    trigger_notification
}
