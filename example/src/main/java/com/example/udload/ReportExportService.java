/*
 * Fills a new workbook in two passes and writes it to the given stream. The first pass copies
 * template row 1 so that there is one row per item. The second pass has the inherited write
 * replace the placeholders in each row from its item. items must be a List, or the cast fails.
 */
package com.example.udload;

import cn.quanoto.udload.excel.IExcelExportService;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * The caller's template: a header row, then one row for each item, copied from a "{name}",
 * "{amount}" template row.
 */
public class ReportExportService implements IExcelExportService {

    @Override
    public void assemble(OutputStream outputStream, Object items, Map params) {
        List<?> rows = (List<?>) items;
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            XSSFSheet sheet = workbook.createSheet("report");
            XSSFRow header = sheet.createRow(0);
            header.createCell(0).setCellValue("Name");
            header.createCell(1).setCellValue("Amount");
            XSSFRow template = sheet.createRow(1);
            template.createCell(0).setCellValue("{name}");
            template.createCell(1).setCellValue("{amount}");
            // Starts at 1 because row 1 itself serves the first item. With 3 items, rows 2 and 3
            // are copied from it, so rows 1 to 3 hold items 0 to 2. An empty list copies nothing
            // and leaves the placeholders in row 1.
            for (int i = 1; i < rows.size(); i++) {
                sheet.copyRows(1, 1, i + 1, cellCopyPolicy());
            }
            for (int i = 0; i < rows.size(); i++) {
                write(sheet.getRow(i + 1), rows.get(i));
            }
            workbook.write(outputStream);
        } catch (IOException e) {
            // Errors from writing or closing the workbook are rethrown unchecked, since assemble
            // declares no checked exceptions.
            throw new UncheckedIOException(e);
        }
    }
}
