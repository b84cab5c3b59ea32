/*
 * Plays tic-tac-toe on a nine-button board, either against a computer opponent or against a friend
 * on the same device. Scores and the first mover are kept in a database through DatabaseHelper.
 * onCreate seeds any missing rows, loads scores, opponent mode and first mover into static fields,
 * then wires a click handler to each cell. Every move writes a mark, disables the cell and calls
 * WinnerCheck, which on a win or draw updates the database and opens WinnerActivity. The computer
 * waits two seconds, then takes a winning cell, else a blocking cell, else a random one. The
 * static Titira holds whose turn it is.
 */
package com.lordador.tiktak;

import android.content.Intent;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

/**
 * Game state lives in fields, most of them static, that the click handlers, the timer callback and
 * the check methods read and overwrite in turn. Each check method refills the board snapshot from
 * the buttons itself instead of relying on an earlier call.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Status line for prompts such as "Your move ..." and "Lordador is thinking..."; several
     * methods look it up again by the same view id before writing to it.
     */
    public static TextView Mensahe;
    /**
     * Marks for the two sides, "X" or "O". getlatest gives "X" to whichever side moves first and
     * "O" to the other, and every line test compares button text against these two values.
     */
    public static String Me_mark;
    public static String Enemy_mark;
    /**
     * Game result set by WinnerCheck: "" while play goes on, then "Me", "Enemy" or "Draw".
     * EnemyMove acts only while it is "", which stops the computer from answering a move that has
     * already ended the game.
     */
    public static String angwinner;
    /**
     * Snapshots of the nine button texts, cell 1 to cell 9, each "" when empty or a mark.
     * WinnerCheck, MeCriticalCheck, EnemyPanaloCheck and EnemyRandomCheck all refill them from the
     * buttons before testing, so a value left from an earlier call is not used by any of them.
     */
    public static String but1val;
    public static String but2val;
    public static String but3val;
    public static String but4val;
    public static String but5val;
    public static String but6val;
    public static String but7val;
    public static String but8val;
    public static String but9val;
    /**
     * Cell number "1" to "9" where the computer would complete three of its own marks, or "" when
     * there is none; filled by EnemyPanaloCheck.
     */
    public static String EnemyPanalo;
    /**
     * Cell number "1" to "9" that the player needs to complete a line and the computer should take
     * to block it, or "" when there is none; filled by MeCriticalCheck.
     */
    public static String criticalito;
    /**
     * Text of the tapped button, read in each click handler; only "" lets a mark be placed.
     */
    public static String butval;
    /**
     * Cell number "1" to "9" drawn by EnemyRandomCheck when the computer has neither a win nor a
     * block.
     */
    public static String EnemyRandom;
    /**
     * Cells 1 to 9, numbered row by row: the line tests treat 1-2-3, 4-5-6 and 7-8-9 as rows,
     * 1-4-7, 2-5-8 and 3-6-9 as columns, and 1-5-9 and 3-5-7 as diagonals.
     */
    public Button button1;
    public Button button2;
    public Button button3;
    public Button button4;
    public Button button5;
    public Button button6;
    public Button button7;
    public Button button8;
    public Button button9;
    /**
     * Button the computer marks, looked up from the chosen cell number inside the timer callback.
     */
    public Button buttonko;
    /**
     * Edit fields beside the scores that show each side's mark once getlatest has assigned them.
     */
    public static EditText CurrentEnemy_mark;
    public static EditText CurrentMe_mark;
    /**
     * Score labels for the opponent and the player. The opponent label is the same tV_Enemy view
     * that opens ChangeActivity when tapped.
     */
    public static TextView CurrentEnemy_ilan;
    public static TextView CurrentMe_ilan;
    /**
     * Value column of the row found by the latest lookup. getlatest and WinnerCheck read a row
     * into it and then copy it into a score, the mode or the first mover.
     */
    public static String ilan;
    /**
     * Scores shown on screen: Me and Lordador count games against the computer, MevsFriend and
     * Friend count games against a friend.
     */
    public static String ilanvalueMe;
    public static String ilanvalueLordador;
    public static String ilanvalueFriend;
    public static String ilanvalueMevsFriend;
    /**
     * Sound ids returned by SoundPool.load in onCreate and passed to play: twinkle when leaving
     * for ChangeActivity, tiktak for every tap and every computer move.
     */
    int twinkleid;
    int tiktakid;
    /**
     * Database wrapper created in onCreate and closed in onDestroy. Cursors from getAlldata are
     * read by column index: 0 for the row id, 1 for the name and 2 for the value.
     */
    public static DatabaseHelper myDb;
    /**
     * Whose turn it is: "Me" for the player, "Enemy" for the computer or the friend, and "" once
     * WinnerCheck has ended the game. The click handlers and EnemyMove read it to decide whether a
     * move is allowed and which mark it gets.
     */
    public static String Titira;
    /**
     * Row name, and with idToEdit the row id, from the latest lookup; both are overwritten
     * together and form the target of the next updateData call.
     */
    public static String playerToEdit;
    public static String idToEdit;
    /**
     * Default value used by initialdbadd for the row it is about to insert.
     */
    public static String initialilan;
    /**
     * Kalaban is the opponent mode read from the database; the code branches on "Lordador" for the
     * computer and "Friend".
     */
    public static String Kalaban;
    /**
     * Opponent score label, also the tap target that leaves for ChangeActivity.
     */
    public static TextView tV_Enemy;
    /**
     * Shared sound pool built in onCreate with room for 10 simultaneous streams and released in
     * onDestroy.
     */
    public static SoundPool mySound;
    /**
     * Banner ad view that receives a default request in onCreate.
     */
    private AdView mAdView;
    /**
     * The computer's pending move, cancelled when this board is destroyed.
     */
    private CountDownTimer enemyTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The ad request is built with no extra options and loaded into the banner before any game
        // setup.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The helper has to exist before initialdbadd and getlatest, which both query it right
        // away.
        myDb = new DatabaseHelper(this);
        // Seeding runs before getlatest so each lookup there finds its row; on a first launch the
        // table starts empty and every default is inserted here.
        initialdbadd();
        // getlatest sets Kalaban, Titira, Me_mark and Enemy_mark, which every click handler below
        // and the opening-move check at the end of onCreate depend on.
        getlatest();
        // No result yet, so the guard in EnemyMove lets the computer move.
        angwinner = "";
        // SoundPool.Builder with audio attributes needs API 21; older devices use the constructor
        // with the music stream, 10 streams and quality 1. Both paths load the same two samples.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build();
            mySound = new SoundPool.Builder()
                    .setMaxStreams(10)
                    .setAudioAttributes(audioAttributes)
                    .build();
            // load returns an id at once and decodes the sample in the background; the ids are
            // what play expects later.
            twinkleid = mySound.load(this,R.raw.twinkle,1);
            tiktakid = mySound.load(this,R.raw.tiktak,1);
        } else {
            mySound = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
            twinkleid = mySound.load(this,R.raw.twinkle,1);
            tiktakid = mySound.load(this,R.raw.tiktak,1);
        }

        // View lookups come before any listener is set and before EnemyMove can run, because the
        // check methods read button1 to button9 directly.
        tV_Enemy =  findViewById(R.id.tV_Enemy);
        Mensahe =  findViewById(R.id.tV_Mensahe);
        button1 =  findViewById(R.id.button1);
        button2 =  findViewById(R.id.button2);
        button3 =  findViewById(R.id.button3);
        button4 =  findViewById(R.id.button4);
        button5 =  findViewById(R.id.button5);
        button6 =  findViewById(R.id.button6);
        button7 =  findViewById(R.id.button7);
        button8 =  findViewById(R.id.button8);
        button9 =  findViewById(R.id.button9);
        // Tapping the opponent label plays the twinkle sound, opens ChangeActivity and finishes
        // this board, leaving any game in progress without writing to the database.
        tV_Enemy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // play arguments: left and right volume 1, priority 1, no loop, normal rate.
                mySound.play(twinkleid, 1, 1, 1, 0, 1.0f);
                Intent next = new Intent(MainActivity.this, ChangeActivity.class);
                startActivity(next);
                finish();
            }
        });
        // Each of the nine cell handlers follows the same pattern. On the player's turn an empty
        // cell gets Me_mark, the turn passes to "Enemy" and, against the computer, EnemyMove is
        // queued. On the other side's turn only Friend mode places Enemy_mark, so against the
        // computer taps during its two-second wait do nothing.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tick sound plays for every tap, even one that is ignored because the cell is
                // full or it is not that side's turn.
                mySound.play(tiktakid, 1, 1, 1, 0, 1.0f);
                if(Titira.equals("Me")) {
                    butval = String.valueOf(button1.getText());
                    // A filled cell is skipped, so a tap can never overwrite a mark; disabling the
                    // button below also stops further taps from reaching this handler.
                    if(butval.equals("")){
                        button1.setText(Me_mark);
                        button1.setEnabled(FALSE);
                        // The result is checked before the turn changes. On a win or draw
                        // WinnerCheck clears Titira and finishes the activity; the lines after it
                        // still run, but EnemyMove then finds angwinner set and does nothing.
                        WinnerCheck();
                        Titira = "Enemy";
                        // Against the computer its reply is queued; any other mode only updates
                        // the status line and waits for the friend's tap.
                        if(Kalaban.equals("Lordador")) {
                            EnemyMove();
                        } else {
                            // Friend mode: the same buttons now serve the friend, whose taps land
                            // in the else branch below.
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Friend move ...");
                        }
                    }
                } else {
                    // Taps while Titira is not "Me" act only in Friend mode, where they place the
                    // friend's mark and hand the turn back to the player.
                    if(Kalaban.equals("Friend")) {
                        butval = String.valueOf(button1.getText());
                        if (butval.equals("")) {
                            button1.setText(Enemy_mark);
                            button1.setEnabled(FALSE);
                            // Checked before the turn returns to the player, for the same reason
                            // as in the player branch.
                            WinnerCheck();
                            Titira = "Me";
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Your move ...");
                        }
                    }
                }
            }
        });
        // Cell 2, top middle; same handling as cell 1.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(tiktakid, 1, 1, 1, 0, 1.0f);
                if(Titira.equals("Me")) {
                    butval = String.valueOf(button2.getText());
                    if(butval.equals("")){
                        button2.setText(Me_mark);
                        button2.setEnabled(FALSE);
                        WinnerCheck();
                        Titira = "Enemy";
                        if(Kalaban.equals("Lordador")) {
                            EnemyMove();
                        } else {
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Friend move ...");
                        }
                    }
                } else {
                    if(Kalaban.equals("Friend")) {
                        butval = String.valueOf(button2.getText());
                        if(butval.equals("")){
                            button2.setText(Enemy_mark);
                            button2.setEnabled(FALSE);
                            WinnerCheck();
                            Titira = "Me";
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Your move ...");
                        }
                    }
                }
            }
        });
        // Cell 3, top right; same handling as cell 1.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(tiktakid, 1, 1, 1, 0, 1.0f);
                if(Titira.equals("Me")) {
                    butval = String.valueOf(button3.getText());
                    if(butval.equals("")){
                        button3.setText(Me_mark);
                        button3.setEnabled(FALSE);
                        WinnerCheck();
                        Titira = "Enemy";
                        if(Kalaban.equals("Lordador")) {
                            EnemyMove();
                        } else {
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Friend move ...");
                        }
                    }
                } else {
                    if(Kalaban.equals("Friend")) {
                        butval = String.valueOf(button3.getText());
                        if(butval.equals("")){
                            button3.setText(Enemy_mark);
                            button3.setEnabled(FALSE);
                            WinnerCheck();
                            Titira = "Me";
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Your move ...");
                        }
                    }
                }
            }
        });
        // Cell 4, middle left; same handling as cell 1.
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(tiktakid, 1, 1, 1, 0, 1.0f);
                if(Titira.equals("Me")) {
                    butval = String.valueOf(button4.getText());
                    if(butval.equals("")){
                        button4.setText(Me_mark);
                        button4.setEnabled(FALSE);
                        WinnerCheck();
                        Titira = "Enemy";
                        if(Kalaban.equals("Lordador")) {
                            EnemyMove();
                        } else {
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Friend move ...");
                        }
                    }
                } else {
                    if(Kalaban.equals("Friend")) {
                        butval = String.valueOf(button4.getText());
                        if (butval.equals("")) {
                            button4.setText(Enemy_mark);
                            button4.setEnabled(FALSE);
                            WinnerCheck();
                            Titira = "Me";
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Your move ...");
                        }
                    }
                }
            }
        });
        // Cell 5, the center; same handling as cell 1.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(tiktakid, 1, 1, 1, 0, 1.0f);
                if(Titira.equals("Me")) {
                    butval = String.valueOf(button5.getText());
                    if(butval.equals("")){
                        button5.setText(Me_mark);
                        button5.setEnabled(FALSE);
                        WinnerCheck();
                        Titira = "Enemy";
                        if(Kalaban.equals("Lordador")) {
                            EnemyMove();
                        } else {
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Friend move ...");
                        }
                    }
                } else {
                    if(Kalaban.equals("Friend")) {
                        butval = String.valueOf(button5.getText());
                        if (butval.equals("")) {
                            button5.setText(Enemy_mark);
                            button5.setEnabled(FALSE);
                            WinnerCheck();
                            Titira = "Me";
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Your move ...");
                        }
                    }
                }
            }
        });
        // Cell 6, middle right; same handling as cell 1.
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(tiktakid, 1, 1, 1, 0, 1.0f);
                if(Titira.equals("Me")) {
                    butval = String.valueOf(button6.getText());
                    if(butval.equals("")){
                        button6.setText(Me_mark);
                        button6.setEnabled(FALSE);
                        WinnerCheck();
                        Titira = "Enemy";
                        if(Kalaban.equals("Lordador")) {
                            EnemyMove();
                        } else {
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Friend move ...");
                        }
                    }
                } else {
                    if(Kalaban.equals("Friend")) {
                        butval = String.valueOf(button6.getText());
                        if (butval.equals("")) {
                            button6.setText(Enemy_mark);
                            button6.setEnabled(FALSE);
                            WinnerCheck();
                            Titira = "Me";
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Your move ...");
                        }
                    }
                }
            }
        });
        // Cell 7, bottom left; same handling as cell 1.
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(tiktakid, 1, 1, 1, 0, 1.0f);
                if(Titira.equals("Me")) {
                    butval = String.valueOf(button7.getText());
                    if(butval.equals("")){
                        button7.setText(Me_mark);
                        button7.setEnabled(FALSE);
                        WinnerCheck();
                        Titira = "Enemy";
                        if(Kalaban.equals("Lordador")) {
                            EnemyMove();
                        } else {
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Friend move ...");
                        }
                    }
                } else {
                    if(Kalaban.equals("Friend")) {
                        butval = String.valueOf(button7.getText());
                        if (butval.equals("")) {
                            button7.setText(Enemy_mark);
                            button7.setEnabled(FALSE);
                            WinnerCheck();
                            Titira = "Me";
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Your move ...");
                        }
                    }
                }
            }
        });
        // Cell 8, bottom middle; same handling as cell 1.
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(tiktakid, 1, 1, 1, 0, 1.0f);
                if(Titira.equals("Me")) {
                    butval = String.valueOf(button8.getText());
                    if(butval.equals("")){
                        button8.setText(Me_mark);
                        button8.setEnabled(FALSE);
                        WinnerCheck();
                        Titira = "Enemy";
                        if(Kalaban.equals("Lordador")) {
                            EnemyMove();
                        } else {
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Friend move ...");
                        }
                    }
                } else {
                    if(Kalaban.equals("Friend")) {
                        butval = String.valueOf(button8.getText());
                        if (butval.equals("")) {
                            button8.setText(Enemy_mark);
                            button8.setEnabled(FALSE);
                            WinnerCheck();
                            Titira = "Me";
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Your move ...");
                        }
                    }
                }
            }
        });
        // Cell 9, bottom right; same handling as cell 1.
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySound.play(tiktakid, 1, 1, 1, 0, 1.0f);
                if(Titira.equals("Me")) {
                    butval = String.valueOf(button9.getText());
                    if(butval.equals("")){
                        button9.setText(Me_mark);
                        button9.setEnabled(FALSE);
                        WinnerCheck();
                        Titira = "Enemy";
                        if(Kalaban.equals("Lordador")) {
                            EnemyMove();
                        } else {
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Friend move ...");
                        }
                    }
                } else {
                    if(Kalaban.equals("Friend")) {
                        butval = String.valueOf(button9.getText());
                        if (butval.equals("")) {
                            button9.setText(Enemy_mark);
                            button9.setEnabled(FALSE);
                            WinnerCheck();
                            Titira = "Me";
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Your move ...");
                        }
                    }
                }
            }
        });
        // When getlatest gave the first move to the other side, the computer starts at once or the
        // friend is prompted to tap first. With an empty board both scans come back "", so
        // EnemyRandomCheck draws from all nine cells. This runs after the buttons are bound
        // because EnemyMove reads them.
        if(Titira.equals("Enemy")) {
            if(Kalaban.equals("Lordador")) {
                EnemyMove();
            } else {
            Mensahe = findViewById(R.id.tV_Mensahe);
            Mensahe.setText("Friend move first...");
            }
        }
    }
    /**
     * A closed board takes no further computer move, and its sound pool and database are released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is still null when the computer never moved on this board, so the cancel is
        // guarded.
        if (enemyTimer != null) {
            enemyTimer.cancel();
        }
        mySound.release();
        myDb.close();
    }
    /**
     * Makes sure each named row exists, inserting it with its default when absent. Scores Me,
     * Enemy, Lordador, Friend and MevsFriend start at "0", first movers Titira and TitiraF start at
     * "Me", and Kalaban starts at "Lordador". Rows are matched on column 1, and existing rows are
     * left untouched, so running this on every start keeps saved scores.
     */
    public void initialdbadd(){
        // Eight blocks follow, one per row name, each scanning a fresh cursor from the first row
        // and stopping at the first name match, so duplicate names never add a row. playerToEdit
        // and initialilan are left holding the last block's values, "TitiraF" and "Me", until
        // getlatest overwrites them.
        playerToEdit = "Me";
        initialilan = "0";
        Boolean found = FALSE;
        // Each block asks for all rows again, after the previous cursor has been closed.
        Cursor res = myDb.getAlldata();
        while(res.moveToNext()){
            String CheckedPlayer = res.getString(1);
            // found turns TRUE once a row with this name is seen, and the insert below happens
            // only while it is still FALSE.
            if (playerToEdit.equals(CheckedPlayer)) {
                found = TRUE;
                break;
            }
        }
        res.close();
        if(found == FALSE) {
            // A failed insert only shows a toast; seeding goes on with the next name, and
            // getlatest later reports the missing row with its own "Database Error." toast.
            Boolean isInserted = myDb.insertData(playerToEdit, initialilan);
            if (isInserted == FALSE) {
                Toast.makeText(MainActivity.this, "Data NOT Updated", Toast.LENGTH_LONG).show();
            }
        }
        // Enemy score row, seeded with "0".
        playerToEdit = "Enemy";
        initialilan = "0";
        found = FALSE;
        res = myDb.getAlldata();
        while(res.moveToNext()){
            String CheckedPlayer = res.getString(1);
            if (playerToEdit.equals(CheckedPlayer)) {
                found = TRUE;
                break;
            }
        }
        res.close();
        if(found == FALSE) {
            Boolean isInserted = myDb.insertData(playerToEdit, initialilan);
            if (isInserted == FALSE) {
                Toast.makeText(MainActivity.this, "Data NOT Updated", Toast.LENGTH_LONG).show();
            }
        }
        // First mover against the computer, seeded with "Me" so a new install lets the player
        // start, with X.
        playerToEdit = "Titira";
        initialilan = "Me";
        found = FALSE;
        res = myDb.getAlldata();
        while(res.moveToNext()){
            String CheckedPlayer = res.getString(1);
            if (playerToEdit.equals(CheckedPlayer)) {
                found = TRUE;
                break;
            }
        }
        res.close();
        if(found == FALSE) {
            Boolean isInserted = myDb.insertData(playerToEdit, initialilan);
            if (isInserted == FALSE) {
                Toast.makeText(MainActivity.this, "Data NOT Updated", Toast.LENGTH_LONG).show();
            }
        }
        // Opponent mode, seeded with "Lordador" so the first launch plays against the computer.
        playerToEdit = "Kalaban";
        initialilan = "Lordador";
        found = FALSE;
        res = myDb.getAlldata();
        while(res.moveToNext()){
            String CheckedPlayer = res.getString(1);
            if (playerToEdit.equals(CheckedPlayer)) {
                found = TRUE;
                break;
            }
        }
        res.close();
        if(found == FALSE) {
            Boolean isInserted = myDb.insertData(playerToEdit, initialilan);
            if (isInserted == FALSE) {
                Toast.makeText(MainActivity.this, "Data NOT Updated", Toast.LENGTH_LONG).show();
            }
        }
        // Computer's score, seeded with "0".
        playerToEdit = "Lordador";
        initialilan = "0";
        found = FALSE;
        res = myDb.getAlldata();
        while(res.moveToNext()){
            String CheckedPlayer = res.getString(1);
            if (playerToEdit.equals(CheckedPlayer)) {
                found = TRUE;
                break;
            }
        }
        res.close();
        if(found == FALSE) {
            Boolean isInserted = myDb.insertData(playerToEdit, initialilan);
            if (isInserted == FALSE) {
                Toast.makeText(MainActivity.this, "Data NOT Updated", Toast.LENGTH_LONG).show();
            }
        }
        // Friend's score, seeded with "0".
        playerToEdit = "Friend";
        initialilan = "0";
        found = FALSE;
        res = myDb.getAlldata();
        while(res.moveToNext()){
            String CheckedPlayer = res.getString(1);
            if (playerToEdit.equals(CheckedPlayer)) {
                found = TRUE;
                break;
            }
        }
        res.close();
        if(found == FALSE) {
            Boolean isInserted = myDb.insertData(playerToEdit, initialilan);
            if (isInserted == FALSE) {
                Toast.makeText(MainActivity.this, "Data NOT Updated", Toast.LENGTH_LONG).show();
            }
        }
        // Player's score in Friend mode, seeded with "0".
        playerToEdit = "MevsFriend";
        initialilan = "0";
        found = FALSE;
        res = myDb.getAlldata();
        while(res.moveToNext()){
            String CheckedPlayer = res.getString(1);
            if (playerToEdit.equals(CheckedPlayer)) {
                found = TRUE;
                break;
            }
        }
        res.close();
        if(found == FALSE) {
            Boolean isInserted = myDb.insertData(playerToEdit, initialilan);
            if (isInserted == FALSE) {
                Toast.makeText(MainActivity.this, "Data NOT Updated", Toast.LENGTH_LONG).show();
            }
        }
        // First mover in Friend mode, kept apart from Titira so each mode alternates its own
        // opening moves.
        playerToEdit = "TitiraF";
        initialilan = "Me";
        found = FALSE;
        res = myDb.getAlldata();
        while(res.moveToNext()){
            String CheckedPlayer = res.getString(1);
            if (playerToEdit.equals(CheckedPlayer)) {
                found = TRUE;
                break;
            }
        }
        res.close();
        if(found == FALSE) {
            Boolean isInserted = myDb.insertData(playerToEdit, initialilan);
            if (isInserted == FALSE) {
                Toast.makeText(MainActivity.this, "Data NOT Updated", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Writes ilan into the row picked by the latest lookup, using idToEdit and playerToEdit as
     * they stand, so a lookup that set all three fields has to come first.
     */
    public void updateDatabaseko() {
        myDb.updateData(idToEdit, playerToEdit, ilan);
    }
    /**
     * Each lookup scans a fresh cursor from the top and copies the first matching row's id, name
     * and value into idToEdit, playerToEdit and ilan. Scores are read first, then Kalaban, which
     * picks both the score labels and whether the first mover comes from Titira or TitiraF. A
     * missing row shows "Database Error." and leaves ilan at the previous lookup's value.
     */
    public void getlatest() {
        Cursor res;
        String id;
        String Player;
        String currentilan;

        // A cursor is opened and closed at once before the first query; nothing is read from it.
        myDb.getAlldata().close();
        res = myDb.getAlldata();
        Boolean found = false;
        // On an empty table moveToFirst fails and isAfterLast reports true, so the loop body never
        // runs and the toast below fires.
        res.moveToFirst();
        while (!res.isAfterLast()) {
            id = res.getString(0);
            Player = res.getString(1);
            currentilan = res.getString(2);
            // Calling equals on the literal keeps a null name from throwing. found is reset to
            // false on every row that does not match and becomes true only on the match, where the
            // loop breaks.
            if ("Me".equals(Player)) {
                idToEdit = id;
                playerToEdit = Player;
                ilan = currentilan;
                found = true;
                break;
            } else {
                found = false;
                res.moveToNext();
            }
        }
        res.close();
        if (found == false) {
            Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
        }
        // Player's score against the computer, shown as "Me - n" in that mode.
        ilanvalueMe = ilan;
        res = myDb.getAlldata();
        found = false;
        res.moveToFirst();
        while (!res.isAfterLast()) {
            id = res.getString(0);
            Player = res.getString(1);
            currentilan = res.getString(2);
            if ("MevsFriend".equals(Player)) {
                idToEdit = id;
                playerToEdit = Player;
                ilan = currentilan;
                found = true;
                break;
            } else {
                found = false;
                res.moveToNext();
            }
        }
        res.close();
        if (found == false) {
            Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
        }
        // Player's score in Friend mode, shown as "Me - n" there.
        ilanvalueMevsFriend = ilan;
        res = myDb.getAlldata();
        found = false;
        res.moveToFirst();
        while (!res.isAfterLast()) {
            id = res.getString(0);
            Player = res.getString(1);
            currentilan = res.getString(2);
            if ("Friend".equals(Player)) {
                idToEdit = id;
                playerToEdit = Player;
                ilan = currentilan;
                found = true;
                break;
            } else {
                found = false;
                res.moveToNext();
            }
        }
        res.close();
        if (found == false) {
            Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
        }
        // Friend's score, shown as "Friend - n".
        ilanvalueFriend = ilan;
        res = myDb.getAlldata();
        found = false;
        res.moveToFirst();
        while (!res.isAfterLast()) {
            id = res.getString(0);
            Player = res.getString(1);
            currentilan = res.getString(2);
            if ("Lordador".equals(Player)) {
                idToEdit = id;
                playerToEdit = Player;
                ilan = currentilan;
                found = true;
                break;
            } else {
                found = false;
                res.moveToNext();
            }
        }
        res.close();
        if (found == false) {
            Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
        }
        // Computer's score, shown as "Lordador - n".
        ilanvalueLordador = ilan;
        res = myDb.getAlldata();
        found = false;
        res.moveToFirst();
        while (!res.isAfterLast()) {
            id = res.getString(0);
            Player = res.getString(1);
            currentilan = res.getString(2);
            if ("Kalaban".equals(Player)) {
                idToEdit = id;
                playerToEdit = Player;
                ilan = currentilan;
                found = true;
                break;
            } else {
                found = false;
                res.moveToNext();
            }
        }
        res.close();
        if (found == false) {
            Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
        }
        // Mode from the Kalaban row. The branches below compare it with "Lordador" and "Friend";
        // any other value leaves both score labels untouched.
        Kalaban = ilan;

        // Computer mode shows the Me and Lordador scores; Friend mode shows MevsFriend and Friend.
        if(Kalaban.equals("Lordador")) {
            // For example a stored Lordador value "4" shows as "Lordador - 4".
            String EnemyIlan = "Lordador - " + ilanvalueLordador;
            CurrentEnemy_ilan = findViewById(R.id.tV_Enemy);
            CurrentEnemy_ilan.setText(EnemyIlan);

            String MeIlan = "Me - " + ilanvalueMe;
            CurrentMe_ilan = findViewById(R.id.tV_Me);
            CurrentMe_ilan.setText(MeIlan);
        }

        // Friend mode uses the MevsFriend score for the player, so games against the computer and
        // against a friend keep separate tallies.
        if(Kalaban.equals("Friend")) {
            String EnemyIlan = "Friend - " + ilanvalueFriend;
            CurrentEnemy_ilan = findViewById(R.id.tV_Enemy);
            CurrentEnemy_ilan.setText(EnemyIlan);

            String MeIlan = "Me - " + ilanvalueMevsFriend;
            CurrentMe_ilan = findViewById(R.id.tV_Me);
            CurrentMe_ilan.setText(MeIlan);
        }

        // Only computer mode reads Titira; every other value of Kalaban, not just "Friend", falls
        // to the else branch and reads TitiraF.
        if(Kalaban.equals("Lordador")) {
            ///Start of Titira
            res = myDb.getAlldata();
            // Same lookup pattern as above, now for the first-mover row.
            found = false;
            res.moveToFirst();
            while (!res.isAfterLast()) {
                id = res.getString(0);
                Player = res.getString(1);
                currentilan = res.getString(2);
                if ("Titira".equals(Player)) {
                    idToEdit = id;
                    playerToEdit = Player;
                    ilan = currentilan;
                    found = true;
                    break;
                } else {
                    found = false;
                    res.moveToNext();
                }
            }
            res.close();
            if (found == false) {
                Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
            }
            ///End of Titira
            String AngTitira = ilan;
            CurrentEnemy_mark = findViewById(R.id.eT_Enemy);
            CurrentMe_mark = findViewById(R.id.eT_Me);
            // The first mover plays X. Only the exact text "Me" gives the player the first move
            // with X; any other value makes the player O and sets Titira to "Enemy", which makes
            // onCreate start the computer's move.
            if (AngTitira.equals("Me")) {
                CurrentEnemy_mark.setText("O");
                CurrentMe_mark.setText("X");
                Me_mark = "X";
                Enemy_mark = "O";
                Titira = "Me";
                Mensahe = findViewById(R.id.tV_Mensahe);
                Mensahe.setText("Select your move...");
            } else {
                // No status text is set here; EnemyMove shows "Lordador is thinking..." when
                // onCreate calls it.
                CurrentEnemy_mark.setText("X");
                CurrentMe_mark.setText("O");
                Me_mark = "O";
                Enemy_mark = "X";
                Titira = "Enemy";
            }
        } else {


            //Friend
            ///Start of Titira
            res = myDb.getAlldata();
            // Friend mode repeats the lookup on TitiraF; with any value but "Me" the friend is X
            // and onCreate prompts the friend to move first.
            found = false;
            res.moveToFirst();
            while (!res.isAfterLast()) {
                id = res.getString(0);
                Player = res.getString(1);
                currentilan = res.getString(2);
                if ("TitiraF".equals(Player)) {
                    idToEdit = id;
                    playerToEdit = Player;
                    ilan = currentilan;
                    found = true;
                    break;
                } else {
                    found = false;
                    res.moveToNext();
                }
            }
            res.close();
            if (found == false) {
                Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
            }
            ///End of Titira
            String AngTitira = ilan;
            CurrentEnemy_mark = findViewById(R.id.eT_Enemy);
            CurrentMe_mark = findViewById(R.id.eT_Me);
            // Same mark assignment as in computer mode, driven by the TitiraF value.
            if (AngTitira.equals("Me")) {
                CurrentEnemy_mark.setText("O");
                CurrentMe_mark.setText("X");
                Me_mark = "X";
                Enemy_mark = "O";
                Titira = "Me";
                Mensahe = findViewById(R.id.tV_Mensahe);
                Mensahe.setText("Select your move...");
            } else {
                CurrentEnemy_mark.setText("X");
                CurrentMe_mark.setText("O");
                Me_mark = "O";
                Enemy_mark = "X";
                Titira = "Enemy";
            }
        }
    }
    /**
     * Reads the board, tests all eight lines for each side, and records a draw when the board is
     * full with no line. A win adds a point and updates the first mover in the database; any
     * ending clears Titira, opens WinnerActivity and finishes this activity. It runs after every
     * move by either side, so only the side that just moved can have a new line.
     */
    public void WinnerCheck () {
        Cursor res;
        String id;
        String Player;
        String currentilan;

        // Fresh snapshot: the mark placed just before this call is already in the button text.
        but1val = String.valueOf(button1.getText());
        but2val = String.valueOf(button2.getText());
        but3val = String.valueOf(button3.getText());
        but4val = String.valueOf(button4.getText());
        but5val = String.valueOf(button5.getText());
        but6val = String.valueOf(button6.getText());
        but7val = String.valueOf(button7.getText());
        but8val = String.valueOf(button8.getText());
        but9val = String.valueOf(button9.getText());
        // Reset so a result is decided only by the board as it is now.
        angwinner = "";
        // Sixteen tests, one per line per side, each setting angwinner when all three cells hold
        // that side's mark. Later tests overwrite earlier ones, but play stops at the first
        // completed line. Example with Me_mark "X": cells 3, 5 and 7 all "X" match only the final
        // "Me" test.
        if(but1val.equals(Me_mark) && but2val.equals(Me_mark) && but3val.equals(Me_mark)){
            angwinner = "Me";
        }
        if(but1val.equals(Enemy_mark) && but2val.equals(Enemy_mark) && but3val.equals(Enemy_mark)){
            angwinner = "Enemy";
        }
        if(but4val.equals(Me_mark) && but5val.equals(Me_mark) && but6val.equals(Me_mark)){
            angwinner = "Me";
        }
        if(but4val.equals(Enemy_mark) && but5val.equals(Enemy_mark) && but6val.equals(Enemy_mark)){
            angwinner = "Enemy";
        }
        if(but7val.equals(Me_mark) && but8val.equals(Me_mark) && but9val.equals(Me_mark)){
            angwinner = "Me";
        }
        if(but7val.equals(Enemy_mark) && but8val.equals(Enemy_mark) && but9val.equals(Enemy_mark)){
            angwinner = "Enemy";
        }
        if(but1val.equals(Me_mark) && but4val.equals(Me_mark) && but7val.equals(Me_mark)){
            angwinner = "Me";
        }
        if(but1val.equals(Enemy_mark) && but4val.equals(Enemy_mark) && but7val.equals(Enemy_mark)){
            angwinner = "Enemy";
        }
        if(but2val.equals(Me_mark) && but5val.equals(Me_mark) && but8val.equals(Me_mark)){
            angwinner = "Me";
        }
        if(but2val.equals(Enemy_mark) && but5val.equals(Enemy_mark) && but8val.equals(Enemy_mark)){
            angwinner = "Enemy";
        }
        if(but3val.equals(Me_mark) && but6val.equals(Me_mark) && but9val.equals(Me_mark)){
            angwinner = "Me";
        }
        if(but3val.equals(Enemy_mark) && but6val.equals(Enemy_mark) && but9val.equals(Enemy_mark)){
            angwinner = "Enemy";
        }
        if(but1val.equals(Me_mark) && but5val.equals(Me_mark) && but9val.equals(Me_mark)){
            angwinner = "Me";
        }
        if(but1val.equals(Enemy_mark) && but5val.equals(Enemy_mark) && but9val.equals(Enemy_mark)){
            angwinner = "Enemy";
        }
        if(but3val.equals(Me_mark) && but5val.equals(Me_mark) && but7val.equals(Me_mark)){
            angwinner = "Me";
        }
        if(but3val.equals(Enemy_mark) && but5val.equals(Enemy_mark) && but7val.equals(Enemy_mark)){
            angwinner = "Enemy";
        }
        // A full board is only a draw when nobody completed a line
        if(angwinner.equals("") && !but1val.equals("") && !but2val.equals("") && !but3val.equals("") && !but4val.equals("") && !but5val.equals("") && !but6val.equals("") && !but7val.equals("") && !but8val.equals("") && !but9val.equals("")){
            angwinner = "Draw";
        }
        // A player win adds 1 to the Me row against the computer, or to MevsFriend in Friend mode,
        // then sets that mode's first-mover row, Titira or TitiraF, to "Enemy", so the losing side
        // opens the next game.
        if(angwinner.equals("Me")){
            // Clears the turn. In the click handlers the next line sets it to "Enemy" again, and
            // it is angwinner that then keeps EnemyMove from moving.
            Titira = "";
            if(Kalaban.equals("Lordador")) {
                ///Start of ME
                myDb.getAlldata().close();
                // Same lookup pattern as getlatest, here for the row that gains the point.
                res = myDb.getAlldata();
                int found = 0;
                res.moveToFirst();
                while (!res.isAfterLast()) {
                    id = res.getString(0);
                    Player = res.getString(1);
                    currentilan = res.getString(2);
                    if ("Me".equals(Player)) {
                        idToEdit = id;
                        playerToEdit = Player;
                        ilan = currentilan;
                        found = 1;
                        break;
                    } else {
                        found = 0;
                        res.moveToNext();
                    }
                }
                res.close();
                if (found == 0) {
                    Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
                }
                ///End of ME
                int MeScore = Integer.parseInt(ilan) + 1;
                // MeScore came from parseInt above, so the value column has to hold a decimal
                // integer or that call throws NumberFormatException. Example: a stored "3" becomes
                // 4 and is written back as "4".
                String MeNewScore = String.valueOf(MeScore);
                // idToEdit and playerToEdit still point at the row found just above, so only that
                // row is written.
                myDb.updateData(idToEdit, playerToEdit, MeNewScore);
                ///Start of Titira
                res = myDb.getAlldata();
                // This lookup has no found check; it only moves idToEdit and playerToEdit onto the
                // first-mover row for the update that follows.
                found = 0;
                res.moveToFirst();
                while (!res.isAfterLast()) {
                    id = res.getString(0);
                    Player = res.getString(1);
                    currentilan = res.getString(2);
                    if ("Titira".equals(Player)) {
                        idToEdit = id;
                        playerToEdit = Player;
                        ilan = currentilan;
                        break;
                    } else {
                        res.moveToNext();
                    }
                }
                res.close();
                ///End of Titira
                myDb.updateData(idToEdit, playerToEdit, "Enemy");
            } else {
                //Friendship
                ///Start of ME
                myDb.getAlldata().close();
                // Friend mode: the player's friend-game score lives in the MevsFriend row, apart
                // from the Me row.
                res = myDb.getAlldata();
                int found = 0;
                res.moveToFirst();
                while (!res.isAfterLast()) {
                    id = res.getString(0);
                    Player = res.getString(1);
                    currentilan = res.getString(2);
                    if ("MevsFriend".equals(Player)) {
                        idToEdit = id;
                        playerToEdit = Player;
                        ilan = currentilan;
                        found = 1;
                        break;
                    } else {
                        found = 0;
                        res.moveToNext();
                    }
                }
                res.close();
                if (found == 0) {
                    Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
                }
                ///End of ME
                int MeScore = Integer.parseInt(ilan) + 1;
                String MeNewScore = String.valueOf(MeScore);
                // Writes the new MevsFriend total before the TitiraF row is looked up and changed.
                myDb.updateData(idToEdit, playerToEdit, MeNewScore);
                ///Start of Titira
                res = myDb.getAlldata();
                found = 0;
                res.moveToFirst();
                while (!res.isAfterLast()) {
                    id = res.getString(0);
                    Player = res.getString(1);
                    currentilan = res.getString(2);
                    if ("TitiraF".equals(Player)) {
                        idToEdit = id;
                        playerToEdit = Player;
                        ilan = currentilan;
                        break;
                    } else {
                        res.moveToNext();
                    }
                }
                res.close();
                ///End of Titira
                myDb.updateData(idToEdit, playerToEdit, "Enemy");
            }
            // The database writes above are complete before WinnerActivity starts; finish closes
            // this board, and onDestroy then releases the sounds and the database.
            startActivity(new Intent(MainActivity.this, WinnerActivity.class)); //winner
            finish();
        }
        if(angwinner.equals("Enemy")){
            // An enemy win comes from a friend's tap in Friend mode or from the timer callback
            // against the computer; in both places the turn is reassigned right after this method
            // returns.
            Titira = "";
            // An enemy win adds 1 to the Lordador row against the computer or to the Friend row in
            // Friend mode, and sets Titira or TitiraF to "Me", so the player opens the next game.
            if(Kalaban.equals("Lordador")) {
                ///Start of Enemy
                myDb.getAlldata().close();
                // The Lordador row holds the computer's score.
                res = myDb.getAlldata();
                int found = 0;
                res.moveToFirst();
                while (!res.isAfterLast()) {
                    id = res.getString(0);
                    Player = res.getString(1);
                    currentilan = res.getString(2);
                    if ("Lordador".equals(Player)) {
                        idToEdit = id;
                        playerToEdit = Player;
                        ilan = currentilan;
                        found = 1;
                        break;
                    } else {
                        found = 0;
                        res.moveToNext();
                    }
                }
                res.close();
                if (found == 0) {
                    Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
                }
                ///End of Enemy
                int EnemyScore = Integer.parseInt(ilan) + 1;
                // Same increment as for a player win: a stored "0" becomes "1".
                String EnemyNewScore = String.valueOf(EnemyScore);
                myDb.updateData(idToEdit, playerToEdit, EnemyNewScore);
                ///Start of Titira
                res = myDb.getAlldata();
                found = 0;
                res.moveToFirst();
                while (!res.isAfterLast()) {
                    id = res.getString(0);
                    Player = res.getString(1);
                    currentilan = res.getString(2);
                    if ("Titira".equals(Player)) {
                        idToEdit = id;
                        playerToEdit = Player;
                        ilan = currentilan;
                        break;
                    } else {
                        res.moveToNext();
                    }
                }
                res.close();
                ///End of Titira
                myDb.updateData(idToEdit, playerToEdit, "Me");
            } else {
                ///Start of Friend
                myDb.getAlldata().close();
                res = myDb.getAlldata();
                int found = 0;
                res.moveToFirst();
                while (!res.isAfterLast()) {
                    id = res.getString(0);
                    Player = res.getString(1);
                    currentilan = res.getString(2);
                    if ("Friend".equals(Player)) {
                        idToEdit = id;
                        playerToEdit = Player;
                        ilan = currentilan;
                        found = 1;
                        break;
                    } else {
                        found = 0;
                        res.moveToNext();
                    }
                }
                res.close();
                if (found == 0) {
                    Toast.makeText(MainActivity.this, "Database Error.", Toast.LENGTH_LONG).show();
                }
                ///End of Friend
                int EnemyScore = Integer.parseInt(ilan) + 1;
                String EnemyNewScore = String.valueOf(EnemyScore);
                myDb.updateData(idToEdit, playerToEdit, EnemyNewScore);
                ///Start of Titira
                res = myDb.getAlldata();
                found = 0;
                res.moveToFirst();
                while (!res.isAfterLast()) {
                    id = res.getString(0);
                    Player = res.getString(1);
                    currentilan = res.getString(2);
                    if ("TitiraF".equals(Player)) {
                        idToEdit = id;
                        playerToEdit = Player;
                        ilan = currentilan;
                        break;
                    } else {
                        res.moveToNext();
                    }
                }
                res.close();
                ///End of Titira
                myDb.updateData(idToEdit, playerToEdit, "Me");
            }
            // Same ending as a player win.
            startActivity(new Intent(MainActivity.this, WinnerActivity.class)); //winner
            finish();
        }
        // A draw changes no database row, so the same side moves first in the next game; it only
        // clears the turn and opens WinnerActivity.
        if(angwinner.equals("Draw")){
            Titira = "";
            startActivity(new Intent(MainActivity.this, WinnerActivity.class)); //winner
            finish();
        }
    }
    /**
     * Schedules the computer's move. It runs EnemyPanaloCheck and MeCriticalCheck on the current
     * board, then after about two seconds marks a cell, checks the result, hands the turn back and
     * plays the tick sound. The board does not change during the wait: Titira stays "Enemy", and
     * against the computer the handlers ignore taps in that state.
     */
    public void EnemyMove() {
        // Nothing happens after the game has ended, when angwinner is set, or when it is not the
        // computer's turn.
        if(angwinner.equals("") && Titira.equals("Enemy")) {
            Mensahe = findViewById(R.id.tV_Mensahe);
            Mensahe.setText("Lordador is thinking...");
            // Both scans run now, before the delay; since the board cannot change during the wait,
            // their results still hold in onFinish.
            EnemyPanaloCheck();
            MeCriticalCheck();
            // A 2000 ms timer with 1000 ms ticks. The ticks do nothing and the move happens in
            // onFinish, so the thinking message stays on screen until then. The timer is kept in
            // enemyTimer so onDestroy can cancel it.
            enemyTimer = new CountDownTimer(2000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Priority: a cell that wins for the computer first, then a cell that blocks
                    // the player, then a random choice. Example: with EnemyPanalo "7" and
                    // criticalito "3", the computer takes cell 7 and wins instead of blocking.
                    if (EnemyPanalo.equals("")) {
                        if (criticalito.equals("")) {
                            // The random cell is computed only here, when both scans came back
                            // empty.
                            EnemyRandomCheck();
                            if (EnemyRandom.equals("1")) {
                                // Each digit maps to the button with the same number; the nine
                                // tests are exclusive because EnemyRandom holds a single digit.
                                buttonko = findViewById(R.id.button1);
                            }
                            if (EnemyRandom.equals("2")) {
                                buttonko = findViewById(R.id.button2);
                            }
                            if (EnemyRandom.equals("3")) {
                                buttonko = findViewById(R.id.button3);
                            }
                            if (EnemyRandom.equals("4")) {
                                buttonko = findViewById(R.id.button4);
                            }
                            if (EnemyRandom.equals("5")) {
                                buttonko = findViewById(R.id.button5);
                            }
                            if (EnemyRandom.equals("6")) {
                                buttonko = findViewById(R.id.button6);
                            }
                            if (EnemyRandom.equals("7")) {
                                buttonko = findViewById(R.id.button7);
                            }
                            if (EnemyRandom.equals("8")) {
                                buttonko = findViewById(R.id.button8);
                            }
                            if (EnemyRandom.equals("9")) {
                                buttonko = findViewById(R.id.button9);
                            }
                            // The mark goes in the same way as a tap: text, then disable, then
                            // WinnerCheck, which may end the game and finish the activity.
                            buttonko.setText(Enemy_mark);
                            buttonko.setEnabled(FALSE);
                            WinnerCheck();
                            // The turn returns to the player only after the result check.
                            Titira = "Me";
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Select your move...");
                            // The tick sound plays after the mark, unlike a tap, where it plays
                            // first.
                            mySound.play(tiktakid, 1, 1, 1, 0, 1.0f);
                        } else {
                            // Block: take the cell that would complete the player's line.
                            if (criticalito.equals("1")) {
                                buttonko = findViewById(R.id.button1);
                            }
                            if (criticalito.equals("2")) {
                                buttonko = findViewById(R.id.button2);
                            }
                            if (criticalito.equals("3")) {
                                buttonko = findViewById(R.id.button3);
                            }
                            if (criticalito.equals("4")) {
                                buttonko = findViewById(R.id.button4);
                            }
                            if (criticalito.equals("5")) {
                                buttonko = findViewById(R.id.button5);
                            }
                            if (criticalito.equals("6")) {
                                buttonko = findViewById(R.id.button6);
                            }
                            if (criticalito.equals("7")) {
                                buttonko = findViewById(R.id.button7);
                            }
                            if (criticalito.equals("8")) {
                                buttonko = findViewById(R.id.button8);
                            }
                            if (criticalito.equals("9")) {
                                buttonko = findViewById(R.id.button9);
                            }
                            // Same placement steps as the random branch.
                            buttonko.setText(Enemy_mark);
                            buttonko.setEnabled(FALSE);
                            WinnerCheck();
                            Titira = "Me";
                            Mensahe = findViewById(R.id.tV_Mensahe);
                            Mensahe.setText("Select your move...");
                            mySound.play(tiktakid, 1, 1, 1, 0, 1.0f);
                        }
                    } else {
                        // Win: take the cell that completes the computer's own line; WinnerCheck
                        // then records the computer's win.
                        if (EnemyPanalo.equals("1")) {
                            buttonko = findViewById(R.id.button1);
                        }
                        if (EnemyPanalo.equals("2")) {
                            buttonko = findViewById(R.id.button2);
                        }
                        if (EnemyPanalo.equals("3")) {
                            buttonko = findViewById(R.id.button3);
                        }
                        if (EnemyPanalo.equals("4")) {
                            buttonko = findViewById(R.id.button4);
                        }
                        if (EnemyPanalo.equals("5")) {
                            buttonko = findViewById(R.id.button5);
                        }
                        if (EnemyPanalo.equals("6")) {
                            buttonko = findViewById(R.id.button6);
                        }
                        if (EnemyPanalo.equals("7")) {
                            buttonko = findViewById(R.id.button7);
                        }
                        if (EnemyPanalo.equals("8")) {
                            buttonko = findViewById(R.id.button8);
                        }
                        if (EnemyPanalo.equals("9")) {
                            buttonko = findViewById(R.id.button9);
                        }
                        // Same placement steps as the other two branches.
                        buttonko.setText(Enemy_mark);
                        buttonko.setEnabled(FALSE);
                        WinnerCheck();
                        Titira = "Me";
                        Mensahe = findViewById(R.id.tV_Mensahe);
                        Mensahe.setText("Select your move...");
                        mySound.play(tiktakid, 1, 1, 1, 0, 1.0f);
                    }
                }
            }.start();
        }
    }
    /**
     * Finds an empty cell that would give the player three in a line. For each of the eight lines,
     * three tests place the empty cell at each position in turn while the other two cells hold
     * Me_mark. Every match overwrites criticalito, so with several threats the last one tested
     * wins: rows, then columns, then diagonals.
     */
    public void MeCriticalCheck (){
        // Reset first, so a threat from an earlier turn that has since been blocked is not
        // reported again.
        criticalito = "";
        // Fresh snapshot taken here as well, since this runs from EnemyMove, not right after
        // WinnerCheck.
        but1val = String.valueOf(button1.getText());
        but2val = String.valueOf(button2.getText());
        but3val = String.valueOf(button3.getText());
        but4val = String.valueOf(button4.getText());
        but5val = String.valueOf(button5.getText());
        but6val = String.valueOf(button6.getText());
        but7val = String.valueOf(button7.getText());
        but8val = String.valueOf(button8.getText());
        but9val = String.valueOf(button9.getText());
        //row1
        if(but1val.equals("") && but2val.equals(Me_mark) && but3val.equals(Me_mark)){
            // Row 1 with cell 1 open: cells 2 and 3 already hold Me_mark.
            criticalito = "1";
        }
        if(but1val.equals(Me_mark) && but2val.equals("") && but3val.equals(Me_mark)){
            criticalito = "2";
        }
        if(but1val.equals(Me_mark) && but2val.equals(Me_mark) && but3val.equals("")){
            criticalito = "3";
        }
        //row2
        if(but4val.equals("") && but5val.equals(Me_mark) && but6val.equals(Me_mark)){
            criticalito = "4";
        }
        if(but4val.equals(Me_mark) && but5val.equals("") && but6val.equals(Me_mark)){
            criticalito = "5";
        }
        if(but4val.equals(Me_mark) && but5val.equals(Me_mark) && but6val.equals("")){
            criticalito = "6";
        }
        //row3
        if(but7val.equals("") && but8val.equals(Me_mark) && but9val.equals(Me_mark)){
            criticalito = "7";
        }
        if(but7val.equals(Me_mark) && but8val.equals("") && but9val.equals(Me_mark)){
            criticalito = "8";
        }
        if(but7val.equals(Me_mark) && but8val.equals(Me_mark) && but9val.equals("")){
            criticalito = "9";
        }
        //column1
        if(but1val.equals("") && but4val.equals(Me_mark) && but7val.equals(Me_mark)){
            criticalito = "1";
        }
        if(but1val.equals(Me_mark) && but4val.equals("") && but7val.equals(Me_mark)){
            criticalito = "4";
        }
        if(but1val.equals(Me_mark) && but4val.equals(Me_mark) && but7val.equals("")){
            criticalito = "7";
        }
        //column2
        if(but2val.equals("") && but5val.equals(Me_mark) && but8val.equals(Me_mark)){
            criticalito = "2";
        }
        if(but2val.equals(Me_mark) && but5val.equals("") && but8val.equals(Me_mark)){
            criticalito = "5";
        }
        if(but2val.equals(Me_mark) && but5val.equals(Me_mark) && but8val.equals("")){
            criticalito = "8";
        }
        //column3
        if(but3val.equals("") && but6val.equals(Me_mark) && but9val.equals(Me_mark)){
            criticalito = "3";
        }
        if(but3val.equals(Me_mark) && but6val.equals("") && but9val.equals(Me_mark)){
            criticalito = "6";
        }
        if(but3val.equals(Me_mark) && but6val.equals(Me_mark) && but9val.equals("")){
            criticalito = "9";
        }

        //diagonal1
        if(but1val.equals("") && but5val.equals(Me_mark) && but9val.equals(Me_mark)){
            criticalito = "1";
        }
        if(but1val.equals(Me_mark) && but5val.equals("") && but9val.equals(Me_mark)){
            criticalito = "5";
        }
        // Example with Me_mark "X" on cells 1, 2 and 5, "O" on 4 and 6 and the rest empty: row 1
        // sets "3", column 2 then sets "8", and this diagonal test then sets "9", so the computer
        // blocks cell 9.
        if(but1val.equals(Me_mark) && but5val.equals(Me_mark) && but9val.equals("")){
            criticalito = "9";
        }
        //diagonal2
        if(but3val.equals("") && but5val.equals(Me_mark) && but7val.equals(Me_mark)){
            criticalito = "3";
        }
        if(but3val.equals(Me_mark) && but5val.equals("") && but7val.equals(Me_mark)){
            criticalito = "5";
        }
        if(but3val.equals(Me_mark) && but5val.equals(Me_mark) && but7val.equals("")){
            criticalito = "7";
        }
    }
    /**
     * Same scan as MeCriticalCheck but for Enemy_mark, giving the cell where the computer
     * completes its own line; again the last matching test wins. Example with Enemy_mark "O" on 4
     * and 5 and cell 6 empty: the third row 2 test sets "6".
     */
    public void EnemyPanaloCheck (){
        // Reset so only the current board decides.
        EnemyPanalo = "";
        but1val = String.valueOf(button1.getText());
        but2val = String.valueOf(button2.getText());
        but3val = String.valueOf(button3.getText());
        but4val = String.valueOf(button4.getText());
        but5val = String.valueOf(button5.getText());
        but6val = String.valueOf(button6.getText());
        but7val = String.valueOf(button7.getText());
        but8val = String.valueOf(button8.getText());
        but9val = String.valueOf(button9.getText());
        //row1
        if(but1val.equals("") && but2val.equals(Enemy_mark) && but3val.equals(Enemy_mark)){
            EnemyPanalo = "1";
        }
        // Row 1 with the middle cell open: cells 1 and 3 already hold Enemy_mark.
        if(but1val.equals(Enemy_mark) && but2val.equals("") && but3val.equals(Enemy_mark)){
            EnemyPanalo = "2";
        }
        if(but1val.equals(Enemy_mark) && but2val.equals(Enemy_mark) && but3val.equals("")){
            EnemyPanalo = "3";
        }
        //row2
        if(but4val.equals("") && but5val.equals(Enemy_mark) && but6val.equals(Enemy_mark)){
            EnemyPanalo = "4";
        }
        if(but4val.equals(Enemy_mark) && but5val.equals("") && but6val.equals(Enemy_mark)){
            EnemyPanalo = "5";
        }
        if(but4val.equals(Enemy_mark) && but5val.equals(Enemy_mark) && but6val.equals("")){
            EnemyPanalo = "6";
        }
        //row3
        if(but7val.equals("") && but8val.equals(Enemy_mark) && but9val.equals(Enemy_mark)){
            EnemyPanalo = "7";
        }
        if(but7val.equals(Enemy_mark) && but8val.equals("") && but9val.equals(Enemy_mark)){
            EnemyPanalo = "8";
        }
        if(but7val.equals(Enemy_mark) && but8val.equals(Enemy_mark) && but9val.equals("")){
            EnemyPanalo = "9";
        }
        //column1
        if(but1val.equals("") && but4val.equals(Enemy_mark) && but7val.equals(Enemy_mark)){
            EnemyPanalo = "1";
        }
        if(but1val.equals(Enemy_mark) && but4val.equals("") && but7val.equals(Enemy_mark)){
            EnemyPanalo = "4";
        }
        if(but1val.equals(Enemy_mark) && but4val.equals(Enemy_mark) && but7val.equals("")){
            EnemyPanalo = "7";
        }
        //column2
        if(but2val.equals("") && but5val.equals(Enemy_mark) && but8val.equals(Enemy_mark)){
            EnemyPanalo = "2";
        }
        if(but2val.equals(Enemy_mark) && but5val.equals("") && but8val.equals(Enemy_mark)){
            EnemyPanalo = "5";
        }
        if(but2val.equals(Enemy_mark) && but5val.equals(Enemy_mark) && but8val.equals("")){
            EnemyPanalo = "8";
        }
        //column3
        if(but3val.equals("") && but6val.equals(Enemy_mark) && but9val.equals(Enemy_mark)){
            EnemyPanalo = "3";
        }
        if(but3val.equals(Enemy_mark) && but6val.equals("") && but9val.equals(Enemy_mark)){
            EnemyPanalo = "6";
        }
        if(but3val.equals(Enemy_mark) && but6val.equals(Enemy_mark) && but9val.equals("")){
            EnemyPanalo = "9";
        }

        //diagonal1
        if(but1val.equals("") && but5val.equals(Enemy_mark) && but9val.equals(Enemy_mark)){
            EnemyPanalo = "1";
        }
        if(but1val.equals(Enemy_mark) && but5val.equals("") && but9val.equals(Enemy_mark)){
            EnemyPanalo = "5";
        }
        if(but1val.equals(Enemy_mark) && but5val.equals(Enemy_mark) && but9val.equals("")){
            EnemyPanalo = "9";
        }
        //diagonal2
        if(but3val.equals("") && but5val.equals(Enemy_mark) && but7val.equals(Enemy_mark)){
            EnemyPanalo = "3";
        }
        if(but3val.equals(Enemy_mark) && but5val.equals("") && but7val.equals(Enemy_mark)){
            EnemyPanalo = "5";
        }
        if(but3val.equals(Enemy_mark) && but5val.equals(Enemy_mark) && but7val.equals("")){
            EnemyPanalo = "7";
        }
    }
    /**
     * Picks a cell for the computer when it can neither win nor block. With exactly one computer
     * mark on the board, candidates come from that mark's fixed neighbor list; with no computer
     * mark and exactly one player mark, from the player mark's list; otherwise from all empty
     * cells. The candidate digits go into randomzone and one is drawn uniformly by index.
     */
    public void EnemyRandomCheck () {
        // Reset so the result reflects only this call.
        EnemyRandom = "";
        but1val = String.valueOf(button1.getText());
        but2val = String.valueOf(button2.getText());
        but3val = String.valueOf(button3.getText());
        but4val = String.valueOf(button4.getText());
        but5val = String.valueOf(button5.getText());
        but6val = String.valueOf(button6.getText());
        but7val = String.valueOf(button7.getText());
        but8val = String.valueOf(button8.getText());
        but9val = String.valueOf(button9.getText());

        //How many enemy mark
        String randomzone = "";
        // randomzone collects candidate digits in the order found and loopctr counts them; every
        // append comes with an increment, so loopctr equals the length of randomzone.
        int loopctr = 0;
        // Counts computer marks to pick the candidate rule below.
        int emctr = 0;
        if (but1val.equals(Enemy_mark)) {
            emctr += 1;
        }
        if (but2val.equals(Enemy_mark)) {
            emctr += 1;
        }
        if (but3val.equals(Enemy_mark)) {
            emctr += 1;
        }
        if (but4val.equals(Enemy_mark)) {
            emctr += 1;
        }
        if (but5val.equals(Enemy_mark)) {
            emctr += 1;
        }
        if (but6val.equals(Enemy_mark)) {
            emctr += 1;
        }
        if (but7val.equals(Enemy_mark)) {
            emctr += 1;
        }
        if (but8val.equals(Enemy_mark)) {
            emctr += 1;
        }
        if (but9val.equals(Enemy_mark)) {
            emctr += 1;
        }
        // One computer mark, so exactly one of the nine blocks below runs. A corner lists its two
        // edge neighbors and the center, an edge lists its two corner neighbors and the center,
        // and the center lists all eight others. Example: computer on 1 and player on 5 gives
        // randomzone "24".
        if (emctr == 1) {
            if (but1val.equals(Enemy_mark)) {
                if (but2val.equals("")) {
                    randomzone += "2";
                    loopctr++;
                }
                if (but5val.equals("")) {
                    randomzone += "5";
                    loopctr++;
                }
                if (but4val.equals("")) {
                    randomzone += "4";
                    loopctr++;
                }
            }
            // Edge cell 2: its neighbors are corners 1 and 3 plus the center.
            if (but2val.equals(Enemy_mark)) {
                if (but1val.equals("")) {
                    randomzone += "1";
                    loopctr++;
                }
                if (but5val.equals("")) {
                    randomzone += "5";
                    loopctr++;
                }
                if (but3val.equals("")) {
                    randomzone += "3";
                    loopctr++;
                }
            }
            if (but3val.equals(Enemy_mark)) {
                if (but2val.equals("")) {
                    randomzone += "2";
                    loopctr++;
                }
                if (but5val.equals("")) {
                    randomzone += "5";
                    loopctr++;
                }
                if (but6val.equals("")) {
                    randomzone += "6";
                    loopctr++;
                }
            }
            if (but4val.equals(Enemy_mark)) {
                if (but1val.equals("")) {
                    randomzone += "1";
                    loopctr++;
                }
                if (but5val.equals("")) {
                    randomzone += "5";
                    loopctr++;
                }
                if (but7val.equals("")) {
                    randomzone += "7";
                    loopctr++;
                }
            }
            // Center: every other empty cell is a candidate.
            if (but5val.equals(Enemy_mark)) {
                if (but1val.equals("")) {
                    randomzone += "1";
                    loopctr++;
                }
                if (but2val.equals("")) {
                    randomzone += "2";
                    loopctr++;
                }
                if (but3val.equals("")) {
                    randomzone += "3";
                    loopctr++;
                }
                if (but4val.equals("")) {
                    randomzone += "4";
                    loopctr++;
                }
                if (but6val.equals("")) {
                    randomzone += "6";
                    loopctr++;
                }
                if (but7val.equals("")) {
                    randomzone += "7";
                    loopctr++;
                }
                if (but8val.equals("")) {
                    randomzone += "8";
                    loopctr++;
                }
                if (but9val.equals("")) {
                    randomzone += "9";
                    loopctr++;
                }
            }
            if (but6val.equals(Enemy_mark)) {
                if (but3val.equals("")) {
                    randomzone += "3";
                    loopctr++;
                }
                if (but5val.equals("")) {
                    randomzone += "5";
                    loopctr++;
                }
                if (but9val.equals("")) {
                    randomzone += "9";
                    loopctr++;
                }
            }
            if (but7val.equals(Enemy_mark)) {
                if (but4val.equals("")) {
                    randomzone += "4";
                    loopctr++;
                }
                if (but5val.equals("")) {
                    randomzone += "5";
                    loopctr++;
                }
                if (but8val.equals("")) {
                    randomzone += "8";
                    loopctr++;
                }
            }
            if (but8val.equals(Enemy_mark)) {
                if (but7val.equals("")) {
                    randomzone += "7";
                    loopctr++;
                }
                if (but5val.equals("")) {
                    randomzone += "5";
                    loopctr++;
                }
                if (but9val.equals("")) {
                    randomzone += "9";
                    loopctr++;
                }
            }
            if (but9val.equals(Enemy_mark)) {
                if (but6val.equals("")) {
                    randomzone += "6";
                    loopctr++;
                }
                if (but5val.equals("")) {
                    randomzone += "5";
                    loopctr++;
                }
                if (but8val.equals("")) {
                    randomzone += "8";
                    loopctr++;
                }
            }
            // A new Random is made for each draw.
            Random random;
            random = new Random();
            // nextInt(loopctr) returns 0 to loopctr - 1, an index into randomzone; for "24" it is
            // 0 or 1, giving cell 2 or cell 4 with equal chance.
            int nextenemyrandom = random.nextInt(loopctr);
            // Converts the drawn character into the matching digit string; exactly one of the nine
            // tests matches.
            if (randomzone.charAt(nextenemyrandom) == '1') {
                EnemyRandom = "1";
            }
            if (randomzone.charAt(nextenemyrandom) == '2') {
                EnemyRandom = "2";
            }
            if (randomzone.charAt(nextenemyrandom) == '3') {
                EnemyRandom = "3";
            }
            if (randomzone.charAt(nextenemyrandom) == '4') {
                EnemyRandom = "4";
            }
            if (randomzone.charAt(nextenemyrandom) == '5') {
                EnemyRandom = "5";
            }
            if (randomzone.charAt(nextenemyrandom) == '6') {
                EnemyRandom = "6";
            }
            if (randomzone.charAt(nextenemyrandom) == '7') {
                EnemyRandom = "7";
            }
            if (randomzone.charAt(nextenemyrandom) == '8') {
                EnemyRandom = "8";
            }
            if (randomzone.charAt(nextenemyrandom) == '9') {
                EnemyRandom = "9";
            }
        } else {
            //How many Me  mark
            int mmctr = 0;
            // Reached with zero computer marks or with two or more; player marks are counted to
            // split the zero case.
            if (but1val.equals(Me_mark)) {
                mmctr += 1;
            }
            if (but2val.equals(Me_mark)) {
                mmctr += 1;
            }
            if (but3val.equals(Me_mark)) {
                mmctr += 1;
            }
            if (but4val.equals(Me_mark)) {
                mmctr += 1;
            }
            if (but5val.equals(Me_mark)) {
                mmctr += 1;
            }
            if (but6val.equals(Me_mark)) {
                mmctr += 1;
            }
            if (but7val.equals(Me_mark)) {
                mmctr += 1;
            }
            if (but8val.equals(Me_mark)) {
                mmctr += 1;
            }
            if (but9val.equals(Me_mark)) {
                mmctr += 1;
            }
            // The computer has not moved yet.
            if (emctr == 0){
                // The player has made exactly one move, so the computer answers from the same
                // neighbor lists, centered on the player's mark. Example: a player mark in the
                // center gives "12346789", eight equally likely cells.
                if (mmctr == 1){
                    if (but1val.equals(Me_mark)) {
                        if (but2val.equals("")) {
                            randomzone += "2";
                            loopctr++;
                        }
                        if (but5val.equals("")) {
                            randomzone += "5";
                            loopctr++;
                        }
                        if (but4val.equals("")) {
                            randomzone += "4";
                            loopctr++;
                        }
                    }
                    if (but2val.equals(Me_mark)) {
                        if (but1val.equals("")) {
                            randomzone += "1";
                            loopctr++;
                        }
                        if (but5val.equals("")) {
                            randomzone += "5";
                            loopctr++;
                        }
                        if (but3val.equals("")) {
                            randomzone += "3";
                            loopctr++;
                        }
                    }
                    if (but3val.equals(Me_mark)) {
                        if (but2val.equals("")) {
                            randomzone += "2";
                            loopctr++;
                        }
                        if (but5val.equals("")) {
                            randomzone += "5";
                            loopctr++;
                        }
                        if (but6val.equals("")) {
                            randomzone += "6";
                            loopctr++;
                        }
                    }
                    if (but4val.equals(Me_mark)) {
                        if (but1val.equals("")) {
                            randomzone += "1";
                            loopctr++;
                        }
                        if (but5val.equals("")) {
                            randomzone += "5";
                            loopctr++;
                        }
                        if (but7val.equals("")) {
                            randomzone += "7";
                            loopctr++;
                        }
                    }
                    if (but5val.equals(Me_mark)) {
                        if (but1val.equals("")) {
                            randomzone += "1";
                            loopctr++;
                        }
                        if (but2val.equals("")) {
                            randomzone += "2";
                            loopctr++;
                        }
                        if (but3val.equals("")) {
                            randomzone += "3";
                            loopctr++;
                        }
                        if (but4val.equals("")) {
                            randomzone += "4";
                            loopctr++;
                        }
                        if (but6val.equals("")) {
                            randomzone += "6";
                            loopctr++;
                        }
                        if (but7val.equals("")) {
                            randomzone += "7";
                            loopctr++;
                        }
                        if (but8val.equals("")) {
                            randomzone += "8";
                            loopctr++;
                        }
                        if (but9val.equals("")) {
                            randomzone += "9";
                            loopctr++;
                        }
                    }
                    if (but6val.equals(Me_mark)) {
                        if (but3val.equals("")) {
                            randomzone += "3";
                            loopctr++;
                        }
                        if (but5val.equals("")) {
                            randomzone += "5";
                            loopctr++;
                        }
                        if (but9val.equals("")) {
                            randomzone += "9";
                            loopctr++;
                        }
                    }
                    if (but7val.equals(Me_mark)) {
                        if (but4val.equals("")) {
                            randomzone += "4";
                            loopctr++;
                        }
                        if (but5val.equals("")) {
                            randomzone += "5";
                            loopctr++;
                        }
                        if (but8val.equals("")) {
                            randomzone += "8";
                            loopctr++;
                        }
                    }
                    if (but8val.equals(Me_mark)) {
                        if (but7val.equals("")) {
                            randomzone += "7";
                            loopctr++;
                        }
                        if (but5val.equals("")) {
                            randomzone += "5";
                            loopctr++;
                        }
                        if (but9val.equals("")) {
                            randomzone += "9";
                            loopctr++;
                        }
                    }
                    if (but9val.equals(Me_mark)) {
                        if (but6val.equals("")) {
                            randomzone += "6";
                            loopctr++;
                        }
                        if (but5val.equals("")) {
                            randomzone += "5";
                            loopctr++;
                        }
                        if (but8val.equals("")) {
                            randomzone += "8";
                            loopctr++;
                        }
                    }
                    Random random;
                    random = new Random();
                    // Same uniform draw by index as in the one-mark branch.
                    int nextenemyrandom = random.nextInt(loopctr);
                    if (randomzone.charAt(nextenemyrandom) == '1') {
                        EnemyRandom = "1";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '2') {
                        EnemyRandom = "2";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '3') {
                        EnemyRandom = "3";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '4') {
                        EnemyRandom = "4";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '5') {
                        EnemyRandom = "5";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '6') {
                        EnemyRandom = "6";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '7') {
                        EnemyRandom = "7";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '8') {
                        EnemyRandom = "8";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '9') {
                        EnemyRandom = "9";
                    }
                } else {
                    // Otherwise any empty cell counts; on an empty board, as when the computer
                    // opens the game, randomzone is "123456789" and nextInt(9) can pick any cell.
                    if (but1val.equals("")) {
                        randomzone += "1";
                        loopctr++;
                    }
                    if (but2val.equals("")) {
                        randomzone += "2";
                        loopctr++;
                    }
                    if (but3val.equals("")) {
                        randomzone += "3";
                        loopctr++;
                    }
                    if (but4val.equals("")) {
                        randomzone += "4";
                        loopctr++;
                    }
                    if (but5val.equals("")) {
                        randomzone += "5";
                        loopctr++;
                    }
                    if (but6val.equals("")) {
                        randomzone += "6";
                        loopctr++;
                    }
                    if (but7val.equals("")) {
                        randomzone += "7";
                        loopctr++;
                    }
                    if (but8val.equals("")) {
                        randomzone += "8";
                        loopctr++;
                    }
                    if (but9val.equals("")) {
                        randomzone += "9";
                        loopctr++;
                    }
                    Random random;
                    random = new Random();
                    int nextenemyrandom = random.nextInt(loopctr);
                    if (randomzone.charAt(nextenemyrandom) == '1') {
                        EnemyRandom = "1";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '2') {
                        EnemyRandom = "2";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '3') {
                        EnemyRandom = "3";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '4') {
                        EnemyRandom = "4";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '5') {
                        EnemyRandom = "5";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '6') {
                        EnemyRandom = "6";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '7') {
                        EnemyRandom = "7";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '8') {
                        EnemyRandom = "8";
                    }
                    if (randomzone.charAt(nextenemyrandom) == '9') {
                        EnemyRandom = "9";
                    }
                }
            } else {
                // Two or more computer marks: any empty cell is a candidate. Example: cells 1, 3
                // and 9 empty give "139", and nextInt(3) picks one of them.
                if (but1val.equals("")) {
                    randomzone += "1";
                    loopctr++;
                }
                if (but2val.equals("")) {
                    randomzone += "2";
                    loopctr++;
                }
                if (but3val.equals("")) {
                    randomzone += "3";
                    loopctr++;
                }
                if (but4val.equals("")) {
                    randomzone += "4";
                    loopctr++;
                }
                if (but5val.equals("")) {
                    randomzone += "5";
                    loopctr++;
                }
                if (but6val.equals("")) {
                    randomzone += "6";
                    loopctr++;
                }
                if (but7val.equals("")) {
                    randomzone += "7";
                    loopctr++;
                }
                if (but8val.equals("")) {
                    randomzone += "8";
                    loopctr++;
                }
                if (but9val.equals("")) {
                    randomzone += "9";
                    loopctr++;
                }
                Random random;
                random = new Random();
                // Index drawn from the list of empty cells, then mapped to a digit by the tests
                // below.
                int nextenemyrandom = random.nextInt(loopctr);
                if (randomzone.charAt(nextenemyrandom) == '1') {
                    EnemyRandom = "1";
                }
                if (randomzone.charAt(nextenemyrandom) == '2') {
                    EnemyRandom = "2";
                }
                if (randomzone.charAt(nextenemyrandom) == '3') {
                    EnemyRandom = "3";
                }
                if (randomzone.charAt(nextenemyrandom) == '4') {
                    EnemyRandom = "4";
                }
                if (randomzone.charAt(nextenemyrandom) == '5') {
                    EnemyRandom = "5";
                }
                if (randomzone.charAt(nextenemyrandom) == '6') {
                    EnemyRandom = "6";
                }
                if (randomzone.charAt(nextenemyrandom) == '7') {
                    EnemyRandom = "7";
                }
                if (randomzone.charAt(nextenemyrandom) == '8') {
                    EnemyRandom = "8";
                }
                if (randomzone.charAt(nextenemyrandom) == '9') {
                    EnemyRandom = "9";
                }
            }
        }
    }
}
