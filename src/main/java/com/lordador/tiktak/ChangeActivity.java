/*
 * Lets the player choose the opponent for the next game. Each button passes a fixed value to
 * changeKalaban. That method writes the value into the row named "Kalaban" and then opens a new
 * MainActivity. The helper and cursor are closed before the new screen starts, and this screen
 * finishes, so going back from the new board does not return to the picker.
 */
package com.lordador.tiktak;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Opponent picker. Stores "Lordador" (the computer) or "Friend" in the Kalaban row, then opens a
 * new board in that mode.
 */
public class ChangeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change);
        Button bT_Lordador = findViewById(R.id.bT_Lordador);
        Button bT_Friend = findViewById(R.id.bT_Friend);
        bT_Lordador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeKalaban("Lordador");
            }
        });
        bT_Friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeKalaban("Friend");
            }
        });
    }

    /**
     * Scans every row because the helper has no lookup by name. Column 0 is the id and column 1
     * the name, which is passed back unchanged, so only the value changes. Only the first
     * "Kalaban" row is updated. If there is none, nothing is written but the board still opens.
     */
    public void changeKalaban(String kalaban) {
        DatabaseHelper myDb = new DatabaseHelper(this);
        Cursor res = myDb.getAlldata();
        while (res.moveToNext()) {
            if ("Kalaban".equals(res.getString(1))) {
                myDb.updateData(res.getString(0), "Kalaban", kalaban);
                break;
            }
        }
        // The cursor is closed before the helper that produced it.
        res.close();
        myDb.close();
        Intent next = new Intent(ChangeActivity.this, MainActivity.class);
        startActivity(next);
        // finish() takes the picker off the back stack.
        finish();
    }
}
