/*
 * Fetches a live proposal by id and applies a LiveProposalActionType to it, each reporting through
 * its own callback type.
 */
package com.evladex.driver.services;

import com.evladex.driver.api.ActionCallback;
import com.evladex.driver.api.LiveProposalCallback;
import com.evladex.driver.data.models.LiveProposalActionType;

public interface ILiveProposalService {
    void getLiveProposal(long liveProposalId, LiveProposalCallback callback);
    void actionToProposal(long liveProposalId, LiveProposalActionType liveProposalActionType, ActionCallback callback);
}
