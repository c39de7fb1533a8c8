/*
 * Shows one audit message, received as a MessageTwo under the Intent extra "shenheinfo", and lets
 * the user approve or reject it. initView fills the texts, chooses the title from the message type
 * and hides both buttons when the state is 1 or 2. Each button records its choice in auditAction
 * and then calls modeexame with state "1" or "2". On a success code, the callback reads
 * auditAction to pick the toast and closes the screen.
 */
package com.renrelia.smartcommunity.mobile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.data.Manager;
import com.renrelia.smartcommunity.pojo.MessageTwo;
import com.renrelia.smartcommunity.utils.TostUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审核详情
 */

public class ShenheInfoActivity extends BaseActivity {
	private LinearLayout left_line_back;
	private TextView center_text_barv;
	private TextView shenheinfo_title,shenheinfo_name,shenheinfo_mobile,shenheinfo_content,
	shenheinfo_tongyi,shenheinfo_jujue;
	/**
	 * 0 until a button is tapped; the success callback finishes the screen only for 1 or 2.
	 */
	private int auditAction;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shenheinfo);
		initView();
	}


	private void initView() {
		// The activity must be started with this extra; without it the value is null and the first
		// getter call below throws.
		final MessageTwo shenheinfoinnt = (MessageTwo) getIntent().getSerializableExtra("shenheinfo");
		left_line_back = (LinearLayout) findViewById(R.id.left_line_back);
		center_text_barv = (TextView) findViewById(R.id.center_text_bar);
		shenheinfo_title = (TextView) findViewById(R.id.shenheinfo_title);
		shenheinfo_name = (TextView) findViewById(R.id.shenheinfo_name);
		shenheinfo_mobile = (TextView) findViewById(R.id.shenheinfo_mobile);
		shenheinfo_content = (TextView) findViewById(R.id.shenheinfo_content);
		shenheinfo_tongyi = (TextView) findViewById(R.id.shenheinfo_tongyi);
		shenheinfo_jujue = (TextView) findViewById(R.id.shenheinfo_jujue);
		shenheinfo_title.setText(shenheinfoinnt.getTitle());
		shenheinfo_name.setText("姓名："+shenheinfoinnt.getDealMobile());
		shenheinfo_mobile.setText("手机号码："+shenheinfoinnt.getSendMobile());
		shenheinfo_content.setText(shenheinfoinnt.getContent());
		// A type other than 0 or 1 leaves the bar title unset.
		if(shenheinfoinnt.getType()==0){
			center_text_barv.setText("身份审核");
		}else if(shenheinfoinnt.getType()==1){
			center_text_barv.setText("房屋审核");
			// INVISIBLE keeps the row's space in the layout while hiding it.
			shenheinfo_name.setVisibility(View.INVISIBLE);
		}
		// States 1 and 2 are the values the two buttons send, so a message in either state is
		// shown without actions.
		if(shenheinfoinnt.getState()==1||shenheinfoinnt.getState()==2){
			shenheinfo_tongyi.setVisibility(View.INVISIBLE);
			shenheinfo_jujue.setVisibility(View.INVISIBLE);
		}
		//修改审核状态
		shenheinfo_tongyi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set before the request because the asynchronous callback reads it to choose its
				// toast.
				auditAction=1;
				modeexame(ShenheInfoActivity.this,shenheinfoinnt.getSendMobile(),shenheinfoinnt.getId(),shenheinfoinnt.getHouseId(),"1");
			}
		});
		//拒绝
		shenheinfo_jujue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				auditAction=2;
				modeexame(ShenheInfoActivity.this,shenheinfoinnt.getSendMobile(),shenheinfoinnt.getId(),shenheinfoinnt.getHouseId(),"2");
			}
		});
		left_line_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 *修改消息审核状态接口
	 * @param ctx
	 * @param onjMobile
	 * @param messageId
	 * @param houseId
	 * @param state
	 */
	private void modeexame(Context ctx, final String onjMobile, final int messageId, final long houseId, String state) {
		new Manager().modeexame(ctx, onjMobile, messageId, houseId, state,
				new StringCallback() {
			@Override
			public void onBefore(BaseRequest request) {
				super.onBefore(request);
				CreatProgressbar();
			}
			@Override
			public void onSuccess(String s, Call call, Response response) {
				DismissProgressbar();
				Log.d("修改审核状态","s"+s);
				try {
					JSONObject jsonObject = new JSONObject(s);
					int code = jsonObject.getInt("code");
					// Only code 0 counts as success; the screen closes only on that path.
					if (code == 0) {
						if (auditAction == 1) {
							TostUtil.showShortXm(ShenheInfoActivity.this,"审核通过");
							finish();
						} else if (auditAction == 2) {
							TostUtil.showShortXm(ShenheInfoActivity.this,"审核拒绝");
							finish();
						}
					}
					else {
						// The server message is shown and the screen stays open, so the user can
						// tap again.
						TostUtil.showShortXm(ShenheInfoActivity.this,jsonObject.getString("msg"));
					}

				} catch (JSONException e) {
					// A malformed reply does nothing beyond the already dismissed dialog.
					e.printStackTrace();
				}
			}
			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				DismissProgressbar();
				// A network failure also leaves the screen open with both buttons still usable.
				TostUtil.showShortXm(ShenheInfoActivity.this,"网络异常");
			}
		});
	}
}
