package bogdan.deceased_expansion.access;

/**
 * Marker interface to denote an entity as having some special behaviour implemented
 */
public interface IDeadModified {

    
}
