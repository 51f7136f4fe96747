package com.youdao.ydimtask.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kanyun.kace.AndroidExtensions;

/**
 * A page of the task center: shows one team's data, the team id coming in the arguments under "id".
 */
public abstract class TaskPagerFragment extends Fragment implements AndroidExtensions {

    /** Loads the page's data for this team again. */
    public abstract void requestData(String teamId);

    public String getTeamId() {
        Bundle arguments = getArguments();
        return arguments == null ? null : arguments.getString("id");
    }
}
