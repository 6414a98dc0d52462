/*
 * Screen where the player adds their own questions of the currently selected type and removes them
 * from a list backed by the database. Each addition writes a row, then re-reads the list into the
 * adapter through getListUpdate. The row delete buttons use the same refresh. An interstitial is
 * loaded when the screen is created and is offered after repeated additions. The ad listener, the
 * click handler and the ad's open callback share the cuentamelo counter.
 */
package com.dorsaro.ruletagamefire;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dorsaro.ads.Anuncios;
import com.dorsaro.ruletagamefire.truthordare.adapter.SimplestAdapter;
import com.dorsaro.ruletagamefire.truthordare.base.BaseActivity;
import com.dorsaro.ruletagamefire.truthordare.database.DBTruthDareAdapter;
import com.dorsaro.ruletagamefire.truthordare.model.TruthOrDare;
import com.dorsaro.ruletagamefire.truthordare.types.QuestionType;
import com.dorsaro.ruletagamefire.truthordare.utils.SoundUtils;
import com.dorsaro.ruletagamefire.truthordare.utils.StringUtils;
import com.dorsaro.ruletagamefire.truthordare.utils.Utils;

public class ActivityAddingDareOrTruth extends BaseActivity {

	/**
	 * Counts additions since the last interstitial opened. For example, it becomes 1 after the
	 * first add and 2 after the second, which triggers the ad. If the ad is not loaded, the
	 * counter keeps rising, so every later add tries again.
	 */
	private int cuentamelo;
	 Anuncios anuncios = new Anuncios();
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_adding_truth_or_dare);
		anuncios.inicializar(this);
		 interstitialAd = anuncios.interes2(ActivityAddingDareOrTruth.this);
		interstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded(){

				Toast.makeText(getApplicationContext(), "La publicidad nos permite mejorar", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode){
				Toast.makeText(getApplicationContext(), "Revise su conexión a internet", Toast.LENGTH_LONG).show();
				// A failed load replaces the ad with a fresh object built from the application
				// context. The same listener is attached again, so each failure starts another
				// attempt.
				interstitialAd = anuncios.interes2(getApplicationContext());
				interstitialAd.setAdListener(this);

			}
			@Override
			public void onAdOpened() {

				Toast.makeText(getApplicationContext(),"<3", Toast.LENGTH_LONG).show();
			// Resetting here means two more additions are needed before the next show.
			cuentamelo = 0;
			}

			@Override
			public void onAdLeftApplication(){

			}
			@Override
			public void onAdClosed(){

				// Reloads the same object after it closes, so isLoaded can be true by the next
				// offer.
				interstitialAd.loadAd(new AdRequest.Builder().build());

			}



		});
		// insert fonts into page
		
		TextView txtTitle = findViewById(R.id.txtTitle);
		Utils.setFont(txtTitle);
		// loading views
		final TextView etxPlayer = findViewById(R.id.etxPlayer);
		Button btnAdd = findViewById(R.id.btnAdd);
		ListView lv_dtList = findViewById(R.id.lv_truthDares);
		// Rows come from the database for Utils.selectedQuestionType with the third argument 1;
		// each row is bound by ViewHolder.
		final SimplestAdapter qAdapter = new SimplestAdapter<>(getApplicationContext(), ViewHolder.class,
				R.layout.item_cell_player, DBTruthDareAdapter.Get_Display_Questions(this,
						Utils.selectedQuestionType, 1));
		lv_dtList.setAdapter(qAdapter);
		
		// initialize value
		txtTitle.setText(getString(Utils.selectedQuestionType.getLbl()));
		
		btnAdd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// A null result from subNulls is treated as no text entered and only produces
					// the toast in the else branch.
					String question = StringUtils.subNulls(etxPlayer.getText().toString());
					if (question != null) {
						SoundUtils.buttonOnClick(ActivityAddingDareOrTruth.this);
						DBTruthDareAdapter.Add_Question(ActivityAddingDareOrTruth.this, new TruthOrDare(question.trim(),
								Utils.selectedQuestionType, 1, null));
						etxPlayer.setText("");
						getListUpdate(ActivityAddingDareOrTruth.this.getApplicationContext(), qAdapter,
								Utils.selectedQuestionType);
						cuentamelo ++;
						// The ad is offered from the second addition on, until one opens. If it isn't
						// loaded yet, only a toast is shown.
						if (cuentamelo >= 2){
							if (interstitialAd.isLoaded()){
							interstitialAd.show();
						}else {

							Toast.makeText(getApplicationContext(), "La desconexión de internet causa errores en el juego", Toast.LENGTH_LONG).show();
						}

						}
					}
					else{
						Toast.makeText(ActivityAddingDareOrTruth.this, "Por favor ingresa un texto", Toast.LENGTH_LONG).show();

					}
					// The keyboard is hidden whether or not the question was added.
					InputMethodManager inputManager = (InputMethodManager)
							getSystemService(Context.INPUT_METHOD_SERVICE);

					inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}
	
	public void goBack(View v) {
		Utils.goBack(this);
	}
	
	/**
	 * Static so the nested ViewHolder can call it with its own adapter after a delete; the list
	 * always comes fresh from the database.
	 */
	public static void getListUpdate(Context ctx, SimplestAdapter qAdapter, QuestionType qType) {
		qAdapter.setData(DBTruthDareAdapter.Get_Display_Questions(ctx, qType, 1));
		qAdapter.notifyDataSetChanged();
	}

	public static class ViewHolder extends SimplestAdapter.ViewHolder<TruthOrDare> {
		private TextView question;
		private ImageView removeBtn;
		
		public ViewHolder(View itemView) {
			super(itemView);
			question = itemView.findViewById(R.id.tv_question);
			removeBtn = itemView.findViewById(R.id.iv_remove);
			// insert fonts into page
			Utils.setFont(question);
		}

		@Override
		public void setData(final Context context, final TruthOrDare dtQuestion) {
			question.setText(dtQuestion.question);
			removeBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Utils.btnClickSound(context);
					// The row is removed by id, then the list is reloaded for the question's own
					// type, not for the screen's selected type.
					DBTruthDareAdapter.Delete_Question(context, dtQuestion.id);
					getListUpdate(context, getAdapter(), dtQuestion.questionType);
				}
			});
		}
	}
}
