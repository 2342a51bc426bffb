package com.hzy.baoxin.ui.activity.pointreward;

import android.support.v7.widget.RecyclerView;

import com.hzy.baoxin.R;
import com.hzy.baoxin.ScreenRows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;

import static com.hzy.baoxin.ScreenRows.memberTab;
import static com.hzy.baoxin.ScreenRows.open;
import static com.hzy.baoxin.ScreenRows.rows;
import static com.hzy.baoxin.ScreenRows.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MypointsActivityTest {

    @Before
    public void setUp() {
        ShopBackend.start();
        ShopBackend.reset();
    }

    @After
    public void tearDown() {
        ScreenRows.closeMemberTab();
    }

    private static MypointsActivity myPoints() throws Exception {
        MypointsActivity points = open(memberTab(), R.id.lin_myintegral, MypointsActivity.class);
        rows(points, R.id.recy_mypoints, 8);
        return points;
    }

    @Test
    public void myPointsShowTheBalanceAndItsRecords() throws Exception {
        MypointsActivity points = myPoints();
        RecyclerView records = rows(points, R.id.recy_mypoints, 8);
        assertEquals("2000", text(points, R.id.tv_member_point));
        assertEquals("冻结100积分", text(points, R.id.tv_frozen_point));
        assertEquals("订单赠送（确认收货后可用）", text(records, 1, R.id.tv_recymypoints_reason));
        assertEquals("-500", text(records, 2, R.id.tv_recymypoints_pion));
        assertEquals("2026-09-01 10:00", text(records, 7, R.id.tv_recymypoints_time));
    }
}
