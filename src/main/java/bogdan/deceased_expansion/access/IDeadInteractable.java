package bogdan.deceased_expansion.access;

/**
 * Marker interface for mixing into {@link com.chaosthedude.naturescompass.api.IInteractable IInteractables} to render items differently or give them a special naming
 *
 */
public interface IDeadInteractable {

}
