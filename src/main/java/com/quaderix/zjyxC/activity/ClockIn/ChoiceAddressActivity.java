/*
 * Lets the user pick an address near a given position. The coordinates arrive as intent extras.
 * Every edit or editor action in the search box posts the keyword and coordinates as JSON, and the
 * returned list fills the RecyclerView. Tapping an item hands it back to the caller with result
 * code 1001 and closes the screen. A request counter shared with the response callbacks makes sure
 * only the newest request's reply replaces the list.
 */
package com.quaderix.zjyxC.activity.ClockIn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaderix.zjyxC.Bean.ChoiceAddressBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.ChoiceAddressAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceAddressActivity extends MyBaseTitleActivity {

    RecyclerView contact_list;

    EditText edt_find_search;


    private double latitude;
    private double longitude;

    private List<ChoiceAddressBean> choiceAddressBeans;

    private LinearLayoutManager layoutManager;

    private ChoiceAddressAdapter adapter;

    /**
     * Incremented once per request. A reply is applied only if its captured number still equals
     * this value, so a slower earlier reply cannot overwrite results for newer text.
     */
    private int requestSeq;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the bound views exist before the base
        // class's onCreate runs.
        setContentView(R.layout.activity_choice_address);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        try {
            Intent intent = getIntent();
            // Missing extras fall back to 0.0 for both coordinates, and those values are sent as
            // they are.
            latitude = intent.getDoubleExtra("Latitude", 0.00);
            longitude = intent.getDoubleExtra("Longitude", 0.00);

            // Any editor action triggers a search, whatever its actionId, and returning true
            // consumes the event.
            edt_find_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    getSuggestAddresses();
                    return true;
                }
            });
            edt_find_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This fires on every text change, so typing abc issues three requests; the
                    // sequence check keeps only the last one's result.
                    getSuggestAddresses();
                }
            });
            // The first search uses whatever text the box holds at this point.
            getSuggestAddresses();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSuggestAddresses() {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        // For example, with requestSeq at 4 this request takes 5. If another edit raises
        // requestSeq to 6 before the reply arrives, the reply for 5 is dropped.
        final int seq = ++requestSeq;
        Constants.callBackInit(this, getGetApi().getSuggestAddresses(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String message) {
                // Stale replies only dismiss the progress dialog and leave the shown list
                // untouched.
                if (seq != requestSeq) {
                    dismissProgressDialog();
                    return;
                }
                try {
                    // The message is parsed as a JSON array of beans. A parse failure is caught
                    // below, and the previous adapter stays in place.
                    choiceAddressBeans = new Gson().fromJson(message, new TypeToken<List<ChoiceAddressBean>>() {
                    }.getType());
                    // Each accepted reply builds a fresh layout manager and adapter instead of
                    // updating the existing ones.
                    layoutManager = new LinearLayoutManager(ChoiceAddressActivity.this);
                    adapter = new ChoiceAddressAdapter(ChoiceAddressActivity.this, choiceAddressBeans);
                    adapter.setRecyclerItemClickListener(clickListener);
                    // The adapter gets the text as it is when the response arrives.
                    adapter.setEdit(edt_find_search.getText().toString());
                    contact_list.setLayoutManager(layoutManager);
                    contact_list.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String message) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the request JSON from the token, the stored coordinates and the current search text.
     * A JSONException is rethrown unchecked.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token",MyApplicationMain.getInstance().getToken());
            jsonObject.put("latitude",latitude);
            jsonObject.put("longitude",longitude);
            jsonObject.put("keyword",edt_find_search.getText().toString());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    ChoiceAddressAdapter.OnRecyclerItemClickListener clickListener = new ChoiceAddressAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(final ChoiceAddressBean translateBean) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The chosen bean travels as a Serializable extra under the key choiceAddressBean,
            // paired with result code 1001 below.
            bundle.putSerializable("choiceAddressBean",translateBean);
            intent.putExtras(bundle);
            setResult(1001,intent);
            finish();
        }
    };

    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_click:
                // This view closes the screen without setting any result.
                finish();
                break;
        }
    }
}
