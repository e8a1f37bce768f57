/*
 * Receives a fetched live proposal, or an ErrorDto when fetching it fails.
 */
package com.evladex.driver.api;

import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.LiveProposalDto;

public interface LiveProposalCallback {
    void onLiveProposalReceived(LiveProposalDto liveProposal);
    void onLiveProposalError(ErrorDto error);
}
