package gm.passion.app.shared.profile.data.source.fetch_handlers;

/**
 * Marker interface with no methods; implementers take on no contract.
 */
public interface MPFetchHandler {
}
