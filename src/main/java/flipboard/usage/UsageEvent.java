package flipboard.usage;

import flipboard.json.JsonSerializable;
import flipboard.service.FlapClient;
import flipboard.service.FlipboardManager;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * A usage event that Gson serializes as action, category and data, then POSTs to the config's
 * UsageV2Host on the io scheduler. The reply and any error are ignored.
 */
public class UsageEvent extends JsonSerializable {
    public final EventAction action;
    public final EventCategory category;
    public final Map<CommonEventData, Object> data = new HashMap<>();

    public UsageEvent(EventAction action, EventCategory category) {
        this.action = action;
        this.category = category;
    }

    /**
     * A repeated key replaces the earlier value.
     */
    public void set(CommonEventData key, Object value) {
        this.data.put(key, value);
    }

    public void submit() {
        // The host is read at submit time, so it follows the latest loaded config.
        FlapClient.request(FlipboardManager.instance.config.UsageV2Host, toJson(), Object.class).subscribeOn(Schedulers.io()).subscribe(Actions.empty(), Actions.empty());
    }

    public enum EventAction {
        activated,
        schedule_notification,
        trigger_notification
    }

    public enum EventCategory {
        firstlaunch
    }

    public enum CommonEventData {
        nav_from,
        type
    }
}
