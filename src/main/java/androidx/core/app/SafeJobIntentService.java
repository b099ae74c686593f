package androidx.core.app;

/**
 * A JobIntentService whose work queue survives the SecurityException that JobScheduler's
 * dequeueWork throws when the job was already finished or cancelled: such work is dropped
 * instead of crashing the service. It sits in JobIntentService's package to reach dequeueWork.
 */
public abstract class SafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException ignored) {
            return null;
        }
    }
}
