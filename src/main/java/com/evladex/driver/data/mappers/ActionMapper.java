/*
 * Converts actions between the API DTO and the stored Action model, copying each field in both
 * directions.
 */
package com.evladex.driver.data.mappers;

import com.evladex.chauffeur.model.PreRequisiteAction;
import com.evladex.driver.api.dto.ActionDto;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.helpers.EnumUtils;
import com.evladex.driver.helpers.RealmUtils;

public class ActionMapper extends Mapper<ActionDto, Action> {

    public ActionMapper() {

    }

    @Override
    public Action to(ActionDto data) {
        // Pre-requisite actions are stored as strings: EnumUtils.toString converts them on the way
        // in, and back() turns them into PreRequisiteAction values again with
        // PreRequisiteAction.parse; messages are also wrapped in a RealmList.
        return new Action(
                data.getId(),
                data.getName(),
                data.getActionType(),
                data.getWeight(),
                RealmUtils.toRealmList(EnumUtils.toString(data.getPreRequisiteActions())),
                RealmUtils.toRealmList(data.getMessages()),
                data.getConfirmationType(),
                data.getAutomation());
    }

    @Override
    public ActionDto back(Action model) {
        // The model keeps the DTO's action type under getType, which is read back here.
        return new ActionDto(
                model.getId(),
                model.getName(),
                model.getType(),
                model.getWeight(),
                PreRequisiteAction.parse(model.getPreRequisiteActions()),
                model.getMessages(),
                model.getConfirmationType(),
                model.getAutomation());
    }
}
